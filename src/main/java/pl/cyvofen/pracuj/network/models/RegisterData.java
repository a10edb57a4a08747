/*
 * Registration payload with an email, an optional password and a list of agreements.
 */
package pl.cyvofen.pracuj.network.models;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

@Deprecated
public class RegisterData {

    public String email;

    /**
     * NON_DEFAULT drops the password from the JSON when it is null, as after the two-argument
     * constructor.
     */
    @JsonInclude(JsonInclude.Include.NON_DEFAULT)
    public String password;

    public List<Agreement> agreements;

    public RegisterData(String email, String password, List<Agreement> agreements) {
        this.email = email;
        this.password = password;
        this.agreements = agreements;

    }

    public RegisterData(String email, List<Agreement> agreements) {
        this.email = email;
        this.agreements = agreements;
    }




}
