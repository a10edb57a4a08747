/*
 * Declares no members, so it carries no data.
 */
package pl.cyvofen.pracuj.network.improvments;

@Deprecated
public class EmptyBody {
}
