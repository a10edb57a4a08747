/*
 * Debounces location autocomplete. Each startSearch call stamps a new task and Snitch, then posts
 * a check DELAY ms later on this Handler. The check runs the newest Snitch at most once per
 * timestamp. That Snitch searches the LocationDictionary on a new thread and posts the result back
 * through this Handler. The timestamps are static, so every instance shares them.
 */
package pl.cyvofen.pracuj.tools;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import pl.cyvofen.pracuj.common.EDataType;
import pl.cyvofen.pracuj.data.DataManager;
import pl.cyvofen.pracuj.data.LocationDictionary;

/**
 * Debounced location autocomplete search run on a background thread
 */
@Deprecated
public class SearchThread extends Handler {

    private static final int DELAY = 200;
    /**
     * Timestamp of the task that last passed the check; a later check needs a strictly newer
     * taskTimestamp.
     */
    private static long lastTimeSearch = 0;
    /**
     * Timestamp of the newest task, or 0 after cancelActiveTask; Snitch compares it with its own
     * timestamp before searching and again before delivering.
     */
    private static long taskTimestamp = 0;
    private SearchInterface searchInterface;
    /**
     * The delayed check reads this field when it fires, so it runs whichever Snitch was created
     * last.
     */
    private Snitch snitch = null;

    public interface SearchInterface{
        void setSearchResult(List<LocationDictionary.Element> list, final String query);
    }

    public SearchThread(SearchInterface arg){
        searchInterface = arg;
    }

    public void cancelActiveTask(){
        // With the id at 0, pending checks fail, since lastTimeSearch is never negative. A Snitch
        // already searching also drops its result, because its currentTimeMillis stamp no longer
        // matches.
        taskTimestamp = 0;
    }

    public void startSearch(final String text, final Context context, final boolean justQueryResults, final int limitResults, final int dataTypeMask) {
        // With a SearchInterface set, empty or null text clears the results instead of searching;
        // without one, the call continues as a normal search.
        if (text == null || TextUtils.isEmpty(text)) {
            if (searchInterface != null) {
                searchInterface.setSearchResult(new ArrayList<>(), "");
                // Blocks the pending check: with taskTimestamp 1000 this sets 1200, so the check
                // needs more than 1200.
                lastTimeSearch = taskTimestamp + DELAY;
                return;
            }
        }

        // The new stamp makes the id checks of every earlier Snitch fail from now on.
        taskTimestamp = System.currentTimeMillis();
        snitch = new Snitch(taskTimestamp, text, context, this, justQueryResults, limitResults, dataTypeMask) {

            @Override
            public SearchInterface getSearchInterface() {
                return searchInterface;
            }

            @Override
            public long getTaskId() {
                return taskTimestamp;
            }
        };
        // Example with lastTimeSearch 0 and calls at 1000 and 1100: the check posted at 1000 fires
        // at 1200, sees 1100 > 0 and runs the Snitch for 1100. The check posted at 1100 fires at
        // 1300 and skips.
        postDelayed(()->{
            // Runs only if the newest task began after the last search: last 1000, task at 1000
            // is skipped, one at 1150 runs.
            if (taskTimestamp > lastTimeSearch) {
                lastTimeSearch = taskTimestamp;
                snitch.run();
            }
        }, DELAY);
    }

    /**
     * Holds one search's parameters and stamp; the subclass supplies the live task id and receiver
     * from the enclosing SearchThread.
     */
    public abstract class Snitch implements Runnable {
        private long snitchTimestamp = 0;
        private String keyword = "";
        private Context context = null;
        private Handler handler;
        private boolean distinct = false;
        private int searchLimit = 0;
        private int searchMask = 0;

        public Snitch(long ts, String query, Context context, Handler handler, final boolean distinct, final int limit, final int mask){
            this.snitchTimestamp = ts;
            this.keyword = query;
            this.context = context;
            this.handler = handler;
            this.distinct = distinct;
            searchLimit = limit;
            searchMask = mask;
        }

        public abstract SearchInterface getSearchInterface();
        public abstract long getTaskId();

        /**
         * autoComplete runs on the new Thread that run starts, not on the Handler's thread.
         */
        public Runnable plantABug(){
            return (Runnable) ()->{
                final List auto = ((LocationDictionary) DataManager.getInstance().get(EDataType.LocationDictionary.toInt())).autoComplete(keyword, distinct, searchLimit, searchMask);
                // Checked again after the search, since a newer call or cancelActiveTask may have
                // changed the id in the meantime.
                if (getTaskId() == snitchTimestamp){
                    // Delivery goes through the SearchThread, whose no-argument Handler
                    // constructor bound it to the Looper of the thread that created it.
                    handler.post((Runnable) ()->{
                        getSearchInterface().setSearchResult(auto, keyword);
                    });
                }
            };
        }

        @Override
        public void run(){
            // Skips starting a thread when the task was superseded between posting and firing.
            if (getTaskId() == snitchTimestamp){
                new Thread(plantABug()).start();
            }
        }
    }
}
