/*
 * Request body carrying only a skill name, empty by default.
 */
package pl.cyvofen.pracuj.network.models;

@Deprecated
public class SkillRequest {
    public String name = "";
}
