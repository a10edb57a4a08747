package pl.cyvofen.pracuj.interfaces;

import pl.cyvofen.pracuj.network.models.EducationExperience;

/** Obsluga klikniecia w szkole
 *
 */
@Deprecated
public interface OnLinearEducationItemListClickListener {
    /**Obsluga klikniecia the szkole
     * @param element element do edycji
     */
    void onItemClicked(EducationExperience element);
}
