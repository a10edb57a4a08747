/*
 * Turns failed Retrofit responses into user-facing error dialogs and messages. The long
 * checkForError overload does the work. It may clear all network interfaces, parses the error body
 * into ErrorResponse entries, and takes a message from the listener or from the HTTP status. It
 * also detects a deleted user and shows an info dialog whose OK action can log out or uncheck the
 * search menu item. The short overload fills in defaults, and the NetworkResponse overload first
 * wraps its result into a Retrofit error response. getMessageForBody maps the server error codes
 * declared here to string resources.
 */
package pl.cyvofen.pracuj.tools;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.fasterxml.jackson.core.type.TypeReference;

import java.net.HttpURLConnection;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.BasicActivity;
import pl.cyvofen.pracuj.network.NetworkManager;
import pl.cyvofen.pracuj.network.improvments.NetworkResponse;
import pl.cyvofen.pracuj.network.responses.ErrorResponse;
import pl.cyvofen.pracuj.network.services.BasicService;

import retrofit2.Response;

@Deprecated
public class NetworkTool
{

    /**
     * Server error codes compared with ErrorResponse.code; only ERROR_USER_DOES_NOT_EXIST also
     * changes control flow, while the others only pick message strings.
     */
    public static final int ERROR_USER_DOES_NOT_EXIST = 1002;
    public static final int ERROR_RESOURCE_NOT_FOUND = 1003;
    public static final int ERROR_OVER_RANGE_LIMIT = 2005;
    public static final int ERROR_MAX_LANG_LIMIT_REACHED = 2103;
    public static final int ERROR_JOB_ALERTS_LIMIT_REACHED = 2114;
    public static final int ERROR_JOB_ALERT_NOT_FOUND = 2115;
    public static final int ERROR_JOB_ALERT_DUPLICATE = 2116;
    public static final int ERROR_TOO_MANY_FILES = 3203;

    /**
     * True only when an active network exists and reports itself connected; with no active network
     * the result is false.
     */
    public static boolean isNetworkAvailable(Context context)
    {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static void checkForError(final boolean clear, final BasicActivity activity, final Response response,
                                     ResponseListener listener, final boolean showServerMesseages) {
        // A dialog is always allowed, and onlyShowData and forceToBack are false.
        checkForError(clear, false, activity, response, listener, true, false, showServerMesseages);
    }


    /**
     * When clear is false the call does nothing. When showServerMesseages is true it clears all
     * network interfaces and returns without a dialog. The parsing below therefore runs only when
     * clear is true and showServerMesseages is false.
     */
    public static void checkForError(final boolean clear, final boolean onlyShowData, final BasicActivity activity, final Response response,
                                     ResponseListener listener, boolean throwDialog, final boolean forceToBack, boolean showServerMesseages)
    {
        if(!clear)
            return;

        if(showServerMesseages)
        {
            NetworkManager.clearAllInterfaces();
            return;
        }

        String message = null;
        boolean isUserDeleted = false;

        if (response != null && response.errorBody() != null)
        {
            List<ErrorResponse> errorResponses = null;
            try
            {
                // The error body is expected to be a JSON array of ErrorResponse objects; any
                // parse failure leaves errorResponses null and falls through to the status switch.
                errorResponses = BasicService.getObjectMapper()
                        .readValue(response.errorBody().bytes(), new TypeReference<List<ErrorResponse>>(){});
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            // A non-empty parsed list together with a listener takes priority over the HTTP
            // status; without a listener, the status decides even when entries were parsed.
            if(listener != null && errorResponses != null && !errorResponses.isEmpty())
            {
                message = listener.getMessageForBody(errorResponses);
            }
            else
            {
                switch (response.code())
                {
                    case HttpURLConnection.HTTP_NOT_FOUND:
                    {
                        Logger.e("NetworkTool","HTTP_NOT_FOUND(404)");
                        message = activity.getString(R.string.error_connection);
                    }
                    break;
                    // A 401 sets no message, so no dialog follows; only the interfaces are
                    // cleared.
                    case HttpURLConnection.HTTP_UNAUTHORIZED:
                    {
                        Logger.w("NetworkTool","HTTP_UNAUTHORIZED(401)");
                        NetworkManager.clearAllInterfaces();
                    }
                    break;
                    case HttpURLConnection.HTTP_BAD_REQUEST:
                    {
                        // With onlyShowData set, a 400 is shown as a data error instead of a
                        // connection error.
                        message = onlyShowData ? activity.getString(R.string.error_data) : activity.getString(R.string.error_connection);
                        Logger.w("NetworkTool","HTTP_BAD_REQUEST(400) ("+message+")");
                    }
                    break;
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                    {
                        Logger.e("NetworkTool","HTTP_INTERNAL_ERROR(500)");
                        message = activity.getString(R.string.error_connection);
                    }
                    break;
                    default:
                        Logger.e("NetworkTool","HTTP_OTHER_PROBLEM");
                        message = activity.getString(R.string.error_connection);
                    break;
                }
            }

            // Runs on the parsed list no matter which branch produced the message.
            isUserDeleted = isUserDeleted(errorResponses);

        }
        else {
            // A null response, or one without an error body, is treated as a connection failure.
            message = activity.getString(R.string.error_connection);
        }

        // No dialog is shown when throwDialog is false or when the message is null, as happens
        // after a 401.
        if(message != null && throwDialog)
        {
            Logger.w("NetworkTool","NETWORK_ERROR  ("+message+")");

            final boolean isUserDeletedHandle = isUserDeleted;

            activity.showInfoDialog(activity.getString(R.string.message_warning_title),
                    message,
                    activity.getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // A deleted user is logged out after the dialog is dismissed;
                            // otherwise forceToBack unchecks the search menu item.
                            if(isUserDeletedHandle) {
                                NetworkManager.clearAllInterfaces();
                                activity.nativeLogout();
                            }
                            else if(forceToBack)
                            {
                                activity.getMenuView().checkItem(R.id.mb_menu_search, false);
                            }
                        }
                    },
                    null,
                    null,
                    !forceToBack);
        }
    }

    /**
     * True when any entry carries ERROR_USER_DOES_NOT_EXIST; a null or empty list gives false.
     */
    private static boolean isUserDeleted(List<ErrorResponse> errorResponses)
    {
        if(errorResponses == null) {
            return false;
        }
        for (ErrorResponse errorResponse : errorResponses) {
            if (errorResponse.code == ERROR_USER_DOES_NOT_EXIST) {
                return true;
            }
        }
        return false;
    }

    public static void checkForError(final boolean clear, final BasicActivity activity,
                                     final NetworkResponse response, ResponseListener listener,
                                     boolean showServerMesseages) {
        // Retrofit's Response.error rejects codes below 400, so codes in that range are replaced
        // with 408. Example: 200 becomes 408, while 503 stays 503.
        int code = response.getHttpCode() < HttpURLConnection.HTTP_BAD_REQUEST
                ? HttpURLConnection.HTTP_CLIENT_TIMEOUT : response.getHttpCode();

        // The message text becomes the error body. Unless that text is a JSON array of error
        // objects, parsing fails and the status code picks the message.
        Response fakeResponse = Response.error(
                code,
                ResponseBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        TextUtils.isEmpty(response.getMessage()) ? "" : response.getMessage())
        );
        // This passes through the short overload.
        checkForError(clear, activity, fakeResponse, listener, showServerMesseages);
    }

    /**
     * Builds one line per entry, joined with newlines and with no trailing newline; an empty list
     * gives an empty string. Example: codes 2116 and 9999 give the duplicate job-alert text, a
     * newline and then the default text.
     */
    public static String getMessageForBody(final Context context, final List<ErrorResponse> errorResponses)
    {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < errorResponses.size(); i++)
        {
            ErrorResponse errorResponse = errorResponses.get(i);
            switch (errorResponse.code)
            {
                case ERROR_JOB_ALERT_DUPLICATE:
                {
                    builder.append(context.getString(R.string.error_job_alert_duplicate));
                }
                break;
                case ERROR_USER_DOES_NOT_EXIST:
                {
                    builder.append(context.getString(R.string.error_user_does_not_exist));
                }
                break;
                case ERROR_JOB_ALERT_NOT_FOUND:
                {
                    builder.append(context.getString(R.string.error_job_alert_not_found));
                }
                break;
                case ERROR_RESOURCE_NOT_FOUND:
                {
                    builder.append(context.getString(R.string.error_resource_not_found));
                }
                break;
                case ERROR_TOO_MANY_FILES:
                {
                    builder.append(context.getString(R.string.error_too_many_files));
                }
                break;
                case ERROR_MAX_LANG_LIMIT_REACHED:
                {
                    builder.append(context.getString(R.string.error_max_languages));
                }
                break;
                case ERROR_JOB_ALERTS_LIMIT_REACHED:
                {
                    builder.append(context.getString(R.string.error_job_alerts_max_limit_reached));
                }
                break;
                case ERROR_OVER_RANGE_LIMIT:
                {
                    // For the range-limit code, the field name picks a beginning-date or
                    // ending-date message; any other field falls back to the default message.
                    if("dates.from".equals(errorResponse.fieldName))
                    {
                        builder.append(context.getString(R.string.error_future_beginning_date));
                    }
                    else if("dates.to".equals(errorResponse.fieldName))
                    {
                        builder.append(context.getString(R.string.error_future_ending_date));
                    }
                    else
                    {
                        builder.append(context.getString(R.string.error_default_monit_for_user));
                    }
                }
                break;
                default:
                {
                    builder.append(context.getString(R.string.error_default_monit_for_user));
                }
                break;
            }

            if(i < (errorResponses.size() - 1))
            {
                builder.append("\n");
            }
        }
        return builder.toString();
    }
}
