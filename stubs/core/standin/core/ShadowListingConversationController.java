/*
 * Stand-in for the native core, written for this project: ListingConversationController's natives,
 * a conversation with an employer about an application (Inbox.Conversation, in the module's
 * "conversation").
 *
 * - Its one listing is the messages, oldest first: texts, files (a tap downloads the file into
 *   the app's "downloaded" folder and answers callbackFileDownload), or an empty row.
 * - The title is the offer's title and its employer. A message is at most MESSAGE_LIMIT
 *   characters; a sent one is kept as the user's (callbackMessageStatus Processing, then
 *   Success, and the listing polled again).
 * - A file is taken when its type and size fit the job board's policy for files other than a CV
 *   (ShadowUserDocumentsFragment.validate): callbackFileStatus FormatWrong, LengthExceed (too
 *   large) or Failed (empty) otherwise.
 * - Where the offer has an eRecruiter link the conversation goes on there: the redirect shows the
 *   link's label and opens its address in the browser (the activity's callbackBrowserOpen).
 */
package standin.core;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.hermes.ext.tuple.Triple;
import pl.cyvofen.pracuj.controller.ListingController.Item;
import pl.cyvofen.pracuj.controller.ListingController.ItemFile;

@Implements(className = "pl.cyvofen.pracuj.controller.ListingConversationController")
public class ShadowListingConversationController extends ShadowListingController {
    static final String STATUS = "pl.cyvofen.pracuj.controller.ListingConversationController$EListingConversationStatus";
    /** The longest message, in characters. */
    static final int MESSAGE_LIMIT = 1000;

    private static Inbox.Conversation conversation(long module) {
        return Core.module(module).get("conversation", null);
    }

    private static int status(String name) {
        return NativeFill.value(STATUS, name);
    }

    @Override
    List<Item> items(long module, int listingIndex) {
        return Inbox.messageItems(conversation(module));
    }

    @Implementation
    protected void nativeCallbacks(long modulePointer) {
        Core.module(modulePointer).owner = controller;
    }

    @Implementation
    protected Pair<String, String> nativeTitle(long modulePointer) {
        Offers.Offer offer = Offers.get(conversation(modulePointer).offerId);
        return offer == null ? new Pair<>("", "") : new Pair<>(offer.title, offer.employerName());
    }

    @Implementation
    protected int nativeMessageLimit(long modulePointer) {
        return MESSAGE_LIMIT;
    }

    @Implementation
    protected boolean nativeMessageLimit(long modulePointer, String message) {
        return message != null && message.length() <= MESSAGE_LIMIT;
    }

    @Implementation
    protected int nativeMessageStatus(long modulePointer) {
        return Core.module(modulePointer).get("messageStatus", status("Ready"));
    }

    @Implementation
    protected int nativeFileStatus(long modulePointer) {
        return Core.module(modulePointer).get("fileStatus", status("Ready"));
    }

    @Implementation
    protected void nativeMessage(long modulePointer, String message) {
        if (message == null || message.trim().isEmpty() || message.length() > MESSAGE_LIMIT) {
            return;
        }
        send(modulePointer, "messageStatus", "callbackMessageStatus", new Inbox.Message(true, message, null, null));
    }

    @Implementation
    protected Triple<Integer, Long, String[]> nativeFileRequirments(long modulePointer) {
        return new Triple<>(0, ShadowUserDocumentsFragment.SIZE_LIMIT_MB * 1024L * 1024L, ShadowUserDocumentsFragment.OTHER_EXTENSIONS.clone());
    }

    @Implementation
    protected void nativeFile(long modulePointer, String name, byte[] data) {
        int validation = ShadowUserDocumentsFragment.validate(data, name, ShadowUserDocumentsFragment.descriptor("Other"));
        if (validation == NativeFill.value(ShadowUserDocumentsFragment.VALIDATION, "Extension")) {
            answer(modulePointer, "fileStatus", "callbackFileStatus", status("FormatWrong"));
        } else if (validation != NativeFill.value(ShadowUserDocumentsFragment.VALIDATION, "Valid")) {
            // The policy's size: an empty file is not sent, one over the limit is too large.
            answer(modulePointer, "fileStatus", "callbackFileStatus", status(data == null || data.length == 0 ? "Failed" : "LengthExceed"));
        } else {
            send(modulePointer, "fileStatus", "callbackFileStatus", new Inbox.Message(true, null, name, data));
        }
    }

    /** Keeps the user's message: Processing, then the message kept, Success and the listing again. */
    private void send(long modulePointer, String key, String callback, Inbox.Message message) {
        Core.Module module = Core.module(modulePointer);
        Inbox.Conversation conversation = conversation(modulePointer);
        answer(modulePointer, key, callback, status("Processing"));
        Object owner = controller;
        Core.post(() -> {
            conversation.messages.add(message);
            module.values.put(key, status("Ready"));
            Core.call(owner, callback, status("Success"));
            Core.call(owner, "callbackListingClear", 0);
            Core.call(owner, "callbackListingPoll", 0);
        });
    }

    private void answer(long modulePointer, String key, String callback, int status) {
        Core.module(modulePointer).values.put(key, status);
        Core.callLater(controller, callback, status);
    }

    /** A tap on a file downloads it and hands its path to the screen. */
    @Implementation
    @Override
    protected void nativeItemAction(long module, int listingIndex, int offerPosition, int actionsMask) {
        List<Item> items = items(module, listingIndex);
        if (offerPosition < 0 || offerPosition >= items.size() || !(items.get(offerPosition) instanceof ItemFile)) {
            return;
        }
        Inbox.Message message = conversation(module).messages.get(offerPosition);
        Object owner = controller;
        Core.post(() -> {
            android.content.Context context = (android.content.Context) Core.field(owner, "mActivity");
            File folder = new File(context.getFilesDir().getParentFile(), "downloaded");
            folder.mkdirs();
            File saved = new File(folder, message.fileName);
            try (FileOutputStream out = new FileOutputStream(saved)) {
                out.write(message.file);
            } catch (IOException e) {
                Core.log("download failed: " + e);
                return;
            }
            Core.call(owner, "callbackFileDownload", saved.getPath());
        });
    }

    @Implementation
    protected boolean nativeRedirectAvailable(long modulePointer) {
        return conversation(modulePointer).redirect() != null;
    }

    @Implementation
    protected Pair<byte[], String> nativeRedirectInfo(long modulePointer) {
        Offers.Link link = conversation(modulePointer).redirect();
        return link == null ? null : new Pair<>(null, link.label);
    }

    @Implementation
    protected void nativeRedirect(long modulePointer) {
        Offers.Link link = conversation(modulePointer).redirect();
        if (link != null) {
            Core.callLater(Core.field(controller, "mActivity"), "callbackBrowserOpen", link.url);
        }
    }
}
