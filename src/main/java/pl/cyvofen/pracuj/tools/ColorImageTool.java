package pl.cyvofen.pracuj.tools;

import androidx.annotation.ColorRes;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.controller.Controller;
import pl.cyvofen.pracuj.network.models.UltimateStatuses;

/**
 * Colours of application statuses.
 */
public class ColorImageTool {

    /**
     * Maps a Controller.EColourApplicationStatus value to its colour. Those values come from native,
     * so they are compared one by one. Any colour not matched, Grey included, gets the grey.
     */
    @ColorRes
    public static int getApplicationStatusColor(int colour) {
        if (colour == Controller.EColourApplicationStatus.Blue) {
            return R.color.color_gl_006cc8;
        } else if (colour == Controller.EColourApplicationStatus.Green) {
            return R.color.color_gl_0fb484;
        } else if (colour == Controller.EColourApplicationStatus.Red) {
            return R.color.color_gl_d31f62;
        } else if (colour == Controller.EColourApplicationStatus.Black) {
            return R.color.color_gl_262626;
        }

        return R.color.color_gl_bebebe;
    }

    /**
     * Maps a status name from the server timeline (UltimateStatuses.ServerApplicationStatus) to the
     * colour of the same palette: rejected red, employed green, closed black, statuses still in
     * progress blue, and not yet opened or unknown grey.
     */
    @ColorRes
    public static int getApplicationStatusColor(String status) {
        switch (UltimateStatuses.ServerApplicationStatus.findServerApplicationStatusByName(status)) {
            case ApplicationRejected:
                return getApplicationStatusColor(Controller.EColourApplicationStatus.Red);
            case ApplicationEmployed:
                return getApplicationStatusColor(Controller.EColourApplicationStatus.Green);
            case ApplicationCompleted:
                return getApplicationStatusColor(Controller.EColourApplicationStatus.Black);
            case ApplicationDelivered:
            case ApplicationDeliveredATS:
            case ApplicationOpened:
            case ApplicationProcessing:
            case ApplicationWaitingForInformation:
                return getApplicationStatusColor(Controller.EColourApplicationStatus.Blue);
            default:
                return getApplicationStatusColor(Controller.EColourApplicationStatus.Grey);
        }
    }
}
