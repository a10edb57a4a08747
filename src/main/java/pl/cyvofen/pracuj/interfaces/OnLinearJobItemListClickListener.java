package pl.cyvofen.pracuj.interfaces;

import pl.cyvofen.pracuj.network.models.JobExperience;

/** Sluchacz
 *
 */
@Deprecated
public interface OnLinearJobItemListClickListener {
    /**Sluchacz na wciśniecie
     * @param element element do edycji
     */
    void onItemClicked(JobExperience element);
}
