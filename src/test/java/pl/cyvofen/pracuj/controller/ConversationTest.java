/*
 * Tests of the screen where the user talks with an employer about an application. The open helper
 * signs in through the Notifications tab and can seed UserData and Inbox with an application and
 * the employer's messages for an offer. It then switches to the conversations tab and taps the
 * first row. The file helper writes a file of a given size into the cache directory, and attach
 * sends such a file through the document picker and the confirmation dialog. The tests check the
 * texts shown, replies, the length limit, file refusals and their error texts, the employer's file
 * opening in a viewer, and the redirect to the recruitment page.
 */
package pl.cyvofen.pracuj.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.fragments.profile.ProfileScreens;
import standin.core.Inbox;
import standin.core.UserData;
import standin.start.Launcher;

/** A conversation with an employer about an application: read, reply, files, the redirect. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Launcher.QUALIFIERS)
public class ConversationTest {

    /** Signs in through the Notifications tab, adds the employer's messages about an application to the offer and opens the conversation from the conversations tab. */
    static ListingConversationController open(OldMainActivity activity, int offerId, Inbox.Message... employer) {
        ListingNotificationsController tab = NotificationsTest.openTab(activity);
        // The conversation is seeded only when employer messages are given. The application entry
        // for the offer is put in before the conversation is added.
        if (employer.length > 0) {
            UserData.current().applications.put(offerId, new HashMap<>());
            Inbox.addConversation(UserData.current(), offerId, employer);
        }
        ((TabLayout) tab.getMainView().findViewById(R.id.tl_container)).getTabAt(1).select();
        ProfileScreens.idle();
        PersonalOffersTest.tapRow(tab.getMainView().findViewById(R.id.rv_offers), 0);
        return ProfileScreens.waitForScreen(activity, ListingConversationController.class);
    }

    static File file(OldMainActivity activity, String name, int size) throws IOException {
        File file = new File(activity.getCacheDir(), name);
        // The file holds size zero bytes, so a size of 0 gives an empty file.
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    /** Taps the clip, picks the file in the system's picker and confirms the dialog. */
    static void attach(OldMainActivity activity, View screen, File file) {
        ProfileScreens.tap(screen, R.id.iv_upload_file);
        // The clip tap must have started the picker, which is the next activity Robolectric
        // recorded.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // Answers the picker as the system would, with the file's Uri as the chosen document.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ProfileScreens.idle();
        // The confirmation dialog names the file before anything is sent.
        assertEquals("Send the file " + file.getName() + "?", ProfileScreens.dialogMessage());
        ProfileScreens.confirmDialog();
    }

    @Test
    public void theEmployersMessagesShowTheReplyIsKeptAndTheirFileAndRedirectOpen() {
        OldMainActivity activity = Launcher.launch();
        // Offer 1003 gets two employer messages: one of text, and one carrying a 19-byte PDF.
        ListingConversationController conversation = open(activity, 1003,
            new Inbox.Message(false, "Can you come on Monday?", null, null),
            new Inbox.Message(false, null, "directions.pdf", "%PDF-1.4 directions".getBytes()));
        View view = conversation.getMainView();
        assertEquals("Tester oprogramowania", ProfileScreens.text(view, R.id.tv_title));
        assertEquals("Nordlight Software sp. z o.o.", ProfileScreens.text(view, R.id.tv_subtitle));
        List<String> rows = NotificationsTest.rows(activity, view);
        assertTrue(rows.toString(), rows.get(0).contains("Can you come on Monday?"));
        // The 19-byte file is listed as "PDF - 1 kB".
        assertTrue(rows.toString(), rows.get(1).contains("directions.pdf | PDF - 1 kB"));

        // The reply is typed with spaces around it. The row must hold the text, and the input must
        // be empty afterwards.
        ProfileScreens.type(view, R.id.et_message, "  Yes, Monday at 10 suits me.  ");
        ProfileScreens.tap(view, R.id.iv_send);
        // The reply is sent asynchronously, so the test waits until the list has three rows.
        ProfileScreens.waitFor(activity, "the reply", () -> NotificationsTest.rows(activity, view).size() == 3);
        assertTrue(NotificationsTest.rows(activity, view).get(2).contains("Yes, Monday at 10 suits me."));
        assertEquals("", ProfileScreens.text(view, R.id.et_message));

        // The employer's file downloads and opens in a viewer.
        shadowOf(activity).getNextStartedActivity();
        PersonalOffersTest.tapRow(view.findViewById(R.id.rv_offers), 1);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // The viewer gets the downloaded file through a content Uri, not a file Uri.
        assertEquals("content", viewer.getData().getScheme());
        assertTrue(viewer.getData().getPath().endsWith("directions.pdf"));

        // The offer takes applications on the employer's recruitment page: the redirect opens it.
        assertEquals(View.VISIBLE, view.findViewById(R.id.rl_redirect_container).getVisibility());
        assertEquals("Apply on our recruitment page", ProfileScreens.text(view, R.id.tv_redirect_text));
        ProfileScreens.tap(view, R.id.rl_redirect_container);
        // The redirect opens the offer's recruitment page through an intent carrying that address.
        assertEquals("https://erecruiter.example/nordlight/1003", shadowOf(activity).getNextStartedActivity().getDataString());

        // Reopened, the conversation shows the reply; the list shows it as the last message.
        activity.onBackPressed();
        ListingNotificationsController tab = ProfileScreens.waitForScreen(activity, ListingNotificationsController.class);
        // In the conversations list, the row for this offer ends with the reply, which is now its
        // last message.
        assertTrue(NotificationsTest.rows(activity, tab.getMainView()).get(0).endsWith("Yes, Monday at 10 suits me."));
        RecyclerView list = tab.getMainView().findViewById(R.id.rv_offers);
        PersonalOffersTest.tapRow(list, 0);
        View reopened = ProfileScreens.waitForScreen(activity, ListingConversationController.class).getMainView();
        // The reopened screen still lists the reply as the third message, so it was kept after
        // leaving.
        assertTrue(NotificationsTest.rows(activity, reopened).get(2).contains("Yes, Monday at 10 suits me."));
    }

    @Test
    public void aBlankOrTooLongMessageAndARefusedFileAreNotSentAndAFileThatFitsIs() throws IOException {
        OldMainActivity activity = Launcher.launch();
        // Offer 1001 gets one employer message, and kept is the stored conversation, so its
        // message count can be checked directly.
        ListingConversationController conversation = open(activity, 1001, new Inbox.Message(false, "Please send your portfolio.", null, null));
        View view = conversation.getMainView();
        Inbox.Conversation kept = UserData.current().conversations.get(1001);

        ProfileScreens.type(view, R.id.et_message, "   ");
        ProfileScreens.tap(view, R.id.iv_send);
        assertEquals(1, kept.messages.size());
        // A message of only spaces is not sent, and the input keeps what was typed.
        assertEquals("   ", ProfileScreens.text(view, R.id.et_message));

        // The input takes no more than the limit; what it holds is sent.
        ProfileScreens.type(view, R.id.et_message, "a".repeat(1005));
        // 1005 characters are typed, but the input holds 1000, so the text sent is exactly 1000
        // characters long.
        assertEquals(1000, ProfileScreens.text(view, R.id.et_message).length());
        ProfileScreens.tap(view, R.id.iv_send);
        ProfileScreens.waitFor(activity, "the message", () -> kept.messages.size() == 2);
        assertEquals(1000, kept.messages.get(1).text.length());

        // A file of a type the job board refuses is not sent, nor one over 5 MB or an empty one; one that fits is.
        attach(activity, view, file(activity, "setup.exe", 10));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("pdf") && ShadowToast.getTextOfLatestToast().contains("5 MB"));
        ProfileScreens.waitFor(activity, "the error", () -> ProfileScreens.texts(view).contains(activity.getString(R.string.listing_conversation_error_file_format_wrong)));
        // A 2048-byte PDF is accepted and listed as "PDF - 2 kB", which makes it the third
        // message.
        attach(activity, view, file(activity, "portfolio.pdf", 2048));
        ProfileScreens.waitFor(activity, "the file", () -> NotificationsTest.rows(activity, view).size() == 3);
        assertTrue(NotificationsTest.rows(activity, view).get(2).contains("portfolio.pdf | PDF - 2 kB"));
        // 5 * 1024 * 1024 + 1 = 5,242,881 bytes is one byte over 5 MB, so the length error shows.
        attach(activity, view, file(activity, "portfolio-full.pdf", 5 * 1024 * 1024 + 1));
        ProfileScreens.waitFor(activity, "the error", () -> ProfileScreens.texts(view).contains(activity.getString(R.string.listing_conversation_error_file_length_exceed)));
        attach(activity, view, file(activity, "empty.png", 0));
        // Still three messages: the employer's message, the 1000-character text and the PDF. The
        // empty file was not sent.
        assertEquals(3, kept.messages.size());
    }

    @Test
    public void aSecondRefusedFileShowsItsOwnReason() throws IOException {
        OldMainActivity activity = Launcher.launch();
        View view = open(activity, 1001, new Inbox.Message(false, "Please send your portfolio.", null, null)).getMainView();

        // The first refusal shows the wrong-format error.
        attach(activity, view, file(activity, "setup.exe", 10));
        ProfileScreens.waitFor(activity, "the error", () -> ProfileScreens.texts(view).contains(activity.getString(R.string.listing_conversation_error_file_format_wrong)));
        // Refused again while the first error still shows: the reason is the new one.
        attach(activity, view, file(activity, "portfolio-full.pdf", 5 * 1024 * 1024 + 1));
        ProfileScreens.waitFor(activity, "the second error", () -> ProfileScreens.texts(view).contains(activity.getString(R.string.listing_conversation_error_file_length_exceed)));
        // The wrong-format text is gone, so the second refusal replaced the first error rather
        // than adding to it.
        assertFalse(ProfileScreens.texts(view).contains(activity.getString(R.string.listing_conversation_error_file_format_wrong)));
    }
}
