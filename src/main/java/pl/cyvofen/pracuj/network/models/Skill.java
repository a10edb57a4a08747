/*
 * Named skill whose id starts at -1 until a value is assigned.
 */
package pl.cyvofen.pracuj.network.models;

@Deprecated
public class Skill {
    public int id = -1;
    public String name = "";
}
