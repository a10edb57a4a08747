package pl.cyvofen.pracuj.network.models;

@Deprecated
public class UserLink {
    public int id = -1;
    public int typeId = -1;
    public String url = "";

    /**
     * Creates copy of {@link UserLink}
     * @return returns new {@link UserLink} with id, typeId and url
     */
    public UserLink copy(){
        // Copies all three fields. The new link holds the same url String reference.
        UserLink newLink = new UserLink();
        newLink.id = id;
        newLink.typeId = typeId;
        newLink.url = url;

        return newLink;
    }
}
