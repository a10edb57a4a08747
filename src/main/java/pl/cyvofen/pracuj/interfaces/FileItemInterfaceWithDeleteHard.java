package pl.cyvofen.pracuj.interfaces;

/** interfejs dla handlera
 * dodaje metodę do implementacji
 */
@Deprecated
public interface FileItemInterfaceWithDeleteHard extends FileItemInterface {
    /** Metoda pozwala na dostepywcazy handlerowi oraz rodzicowi (np. fragmentowi) na dodatkowe prosby by sluchacz wiedzial ze plku nie bedzie ( skutkuje permamentnym usunieciem )
     * @param fileId id zapisu
     */
    void onDeleteFilePermamently(String fileId);
}
