package com.belmebex.android.Communications;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmebex.android.AppTestRunner;
import com.belmebex.android.DealerAssociateSearchActivity;
import com.belmebex.android.MessageViewActivity;
import com.belmebex.android.MessageViewActivityV2;
import com.belmebex.android.MyApplication;
import com.belmebex.android.NavBarActivity;
import com.belmebex.android.NotificationActivity;
import com.belmebex.android.R;
import com.belmebex.android.SignIn;
import com.belmebex.android.ThreadViewFragment;
import com.belmebex.android.VideoViewActivity;
import com.belmebex.android.firebaseServices.MyFirebaseMessagingService;
import com.belmebex.android.model.DealerSetupOption;
import com.belmebex.android.model.MenuModel;
import com.belmebex.android.model.MessageViewData;
import com.belmebex.android.model.Session;
import com.belmebex.android.model.ThreadViewData;
import com.belmebex.android.model.multiDealerModels.communications.DocFileDTO;
import com.belmebex.android.model.multiDealerModels.communications.MessageDTO;
import com.belmebex.android.services.DownloadFileIntentService;
import com.belmebex.android.services.DownloadFileIntentServiceV2;
import com.belmebex.backend.Backend;
import com.google.firebase.messaging.RemoteMessage;
import com.linkedin.android.spyglass.ui.MentionsEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Messaging from the start: inbox and its filters, both conversation screens, notes, attachments, subscribers, push. */
@RunWith(AppTestRunner.class)
public class MessagingTest {
    /**
     * UUID of the customer whose thread most tests open. Added messages carry it so they land in
     * that thread, and the push test expects every shown message to carry it.
     */
    private static final String JORDAN = "b7a4e1c9-3d2f-4f6b-8a15-9c0e2d4b7f05";

    @Before
    public void seed() {
        // Resets Backend before every test. Tests add records and assert exact counts, so each
        // depends on starting from the same reset state.
        Backend.reset();
    }

    /**
     * Polls for up to 20 seconds and fails with a message naming what it waited for. Each round
     * drains the main looper so posted callbacks and UI updates run, then sleeps 20 ms so work on
     * other threads can finish.
     */
    static void await(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than silently ending the wait.
                throw new AssertionError(e);
            }
        }
    }

    /** Taps a drawer row and returns the thread list it shows, once loaded. */
    static ListView threads(NavBarActivity nav, int title, int expected) {
        ExpandableListView drawer = nav.findViewById(R.id.expandableListView);
        // Compares each group's menuName with the resource string and clicks every group that
        // matches, passing the group index as the position.
        for (int i = 0; i < drawer.getExpandableListAdapter().getGroupCount(); i++) {
            if (nav.getString(title).equals(((MenuModel) drawer.getExpandableListAdapter().getGroup(i)).menuName)) {
                drawer.performItemClick(null, i, 0);
            }
        }
        // Runs the transaction the click queued, so content_frame holds the new list fragment
        // before it is looked up.
        nav.getFragmentManager().executePendingTransactions();
        Fragment shown = nav.getFragmentManager().findFragmentById(R.id.content_frame);
        ListView list = ((ThreadViewFragment) shown).getListView();
        // Waits for the exact count, not just a loaded adapter. The filters test relies on this to
        // see a count drop from 2 to 1 after a thread is read; a count that never reaches expected
        // times out.
        await("threads", () -> list.getAdapter() != null && list.getAdapter().getCount() == expected);
        return list;
    }

    static Intent openThread(NavBarActivity nav, ListView list, String customerName) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (customerName.equals(((ThreadViewData) list.getAdapter().getItem(i)).getCustomerName())) list.performItemClick(null, i, 0);
        }
        // Returns the next activity the tap started, or null when no row matched the name; callers
        // then fail on getComponent.
        return shadowOf(nav).getNextStartedActivity();
    }

    static List<Map<String, Object>> messages(String type, String text) {
        List<Map<String, Object>> found = Backend.records("messages");
        // Keeps records whose type equals the code and whose body, turned into a string, contains
        // the text. String.valueOf turns a missing body into the text "null" rather than throwing.
        found.removeIf(m -> !type.equals(m.get("type")) || !String.valueOf(m.get("body")).contains(text));
        return found;
    }

    /**
     * Must run after sign-in, since it edits the signed-in session's dealer, and before a thread
     * is tapped: openV2 asserts that with this option set to true the inbox starts
     * MessageViewActivityV2. Existing options are kept, and a null list is treated as empty.
     */
    static void useNewConversationScreen() throws Exception {
        Session session = MyApplication.getInstance().getSession();
        DealerSetupOption option = new DealerSetupOption();
        option.setOptionKey("communications.android.message.fetch.api.migration.rollout");
        option.setOptionValue("true");
        List<DealerSetupOption> options = new ArrayList<>();
        if (session.getDealerUser().getDealer().getDealerSetupOptions() != null) options.addAll(session.getDealerUser().getDealer().getDealerSetupOptions());
        options.add(option);
        session.getDealerUser().getDealer().setDealerSetupOptions(options);
    }

    /** The messages the conversation's list shows. */
    static List<MessageDTO> shown(MessageViewActivityV2 conversation) {
        ListView list = conversation.findViewById(R.id.listView);
        List<MessageDTO> found = new ArrayList<>();
        // Items are cast to MessageDTO, so this only works on the new screen's list.
        for (int i = 0; i < list.getAdapter().getCount(); i++) found.add((MessageDTO) list.getAdapter().getItem(i));
        return found;
    }

    /** Types a note with "@Aver", picks Avery Lane from the suggestions and sends it; returns the stored note. */
    static Map<String, Object> sendNoteMentioningAvery(Activity conversation) {
        ((com.google.android.material.tabs.TabLayout) conversation.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The text goes into the internal box after the second tab is selected. The cursor is
        // moved to the end so the @Aver fragment is inserted after the existing words and read as
        // a mention query.
        MentionsEditText box = conversation.findViewById(R.id.sendMessageBodyInternal);
        box.setText("Loaner ready? ");
        box.setSelection(box.getText().length());
        box.getText().insert(box.getSelectionStart(), "@Aver");
        ListView mentions = conversation.findViewById(R.id.mentions_list_view);
        // Suggestions load asynchronously; once any appear, the row at position 1 is clicked.
        await("mention suggestions", () -> mentions.getAdapter().getCount() > 0);
        mentions.performItemClick(null, 1, 0);
        conversation.findViewById(R.id.sendMessageInternal).performClick();
        // Exactly one stored note must hold the text; a duplicate send would leave the count at 2
        // and time out.
        await("the note", () -> messages("N", "Loaner ready?").size() == 1);
        Map<String, Object> note = messages("N", "Loaner ready?").get(0);
        // The stored body holds a token, not the name: the typed text followed by an at-sign and
        // ten letters or digits in braces. The screens replace the token with the name when
        // rendering.
        assertTrue(String.valueOf(note.get("body")), String.valueOf(note.get("body")).matches(".*Loaner ready\\? \\{@[A-Za-z0-9]{10}\\}.*"));
        return note;
    }

    static MessageViewActivityV2 openV2(NavBarActivity nav) throws Exception {
        // The option is added before the inbox is tapped, since the thread tap decides which
        // conversation screen starts.
        useNewConversationScreen();
        Intent open = openThread(nav, threads(nav, R.string.nav_inbox, 2), "Jordan Reyes");
        assertEquals(MessageViewActivityV2.class.getName(), open.getComponent().getClassName());
        MessageViewActivityV2 conversation = Robolectric.buildActivity(MessageViewActivityV2.class, open).setup().get();
        // setup() takes the screen to resumed; the thread's three messages then load
        // asynchronously.
        await("messages", () -> shown(conversation).size() == 3);
        return conversation;
    }

    /**
     * Without the rollout option, the inbox opens the older MessageViewActivity. That screen lists
     * newest first, so after sending, position 0 holds the new text.
     */
    @Test
    public void inboxOpensTheThreadAndATextReachesTheCustomer() {
        NavBarActivity nav = SignIn.signIn();
        ListView inbox = threads(nav, R.string.nav_inbox, 2);
        // The other customer is listed first in the two-thread inbox.
        assertEquals("Morgan Patel", ((ThreadViewData) inbox.getAdapter().getItem(0)).getCustomerName());
        Intent open = openThread(nav, inbox, "Jordan Reyes");
        assertEquals(MessageViewActivity.class.getName(), open.getComponent().getClassName());
        MessageViewActivity conversation = Robolectric.buildActivity(MessageViewActivity.class, open).setup().get();
        await("messages", () -> conversation.getMessageViewAdapter() != null && conversation.getMessageViewAdapter().getCount() == 3);
        // newest on top: the note, rendered with its mention
        View note = conversation.getMessageViewAdapter().getView(0, null, conversation.getListView());
        // The note's stored mention is shown as the colleague's name.
        assertEquals("Check the brake pads before release, @Avery Lane", ((TextView) note.findViewById(R.id.messageBody)).getText().toString());

        conversation.getCustomerMessageEditView().setText("Your car is ready.");
        conversation.findViewById(R.id.sendMessage).performClick();
        await("the text", () -> messages("O", "Your car is ready.").size() == 1);
        // The text is stored first and the screen then reloads to four messages; waiting for the
        // record alone could read the list before the reload.
        await("the reload", () -> conversation.getMessageViewAdapter().getCount() == 4);
        assertEquals("Your car is ready.", ((MessageViewData) conversation.getMessageViewAdapter().getItem(0)).getMessageBody());
        // A successful send empties the box.
        assertEquals("", conversation.getCustomerMessageEditView().getText().toString());
    }

    @Test
    public void aTextUnderASessionTheServerNoLongerKnowsIsRefused() throws Exception {
        NavBarActivity nav = SignIn.signIn();
        Intent open = openThread(nav, threads(nav, R.string.nav_inbox, 2), "Jordan Reyes");
        MessageViewActivity conversation = Robolectric.buildActivity(MessageViewActivity.class, open).setup().get();
        await("messages", () -> conversation.getMessageViewAdapter() != null && conversation.getMessageViewAdapter().getCount() == 3);
        // The session id is replaced after the thread has loaded, so only the send uses the
        // unknown session.
        MyApplication.getInstance().getSession().setId("ended-session");
        conversation.getCustomerMessageEditView().setText("Your car is ready.");
        conversation.findViewById(R.id.sendMessage).performClick();
        // The wait ends once the box is cleared with three messages still listed; the assertion
        // below then checks that nothing was stored.
        await("the reload", () -> conversation.getCustomerMessageEditView().getText().length() == 0
                && conversation.getMessageViewAdapter().getCount() == 3);
        assertTrue(messages("O", "Your car is ready.").isEmpty());
    }

    @Test
    public void noteMentioningAColleagueIsStoredWithTheTokenAndShowsTheName() {
        NavBarActivity nav = SignIn.signIn();
        Intent open = openThread(nav, threads(nav, R.string.nav_inbox, 2), "Jordan Reyes");
        MessageViewActivity conversation = Robolectric.buildActivity(MessageViewActivity.class, open).setup().get();
        await("messages", () -> conversation.getMessageViewAdapter() != null && conversation.getMessageViewAdapter().getCount() == 3);
        sendNoteMentioningAvery(conversation);
        await("the reload", () -> conversation.getMessageViewAdapter().getCount() == 4);
        View note = conversation.getMessageViewAdapter().getView(0, null, conversation.getListView());
        // After the reload, the new note at position 0 renders its token as the colleague's name.
        assertEquals("Loaner ready? @Avery Lane", ((TextView) note.findViewById(R.id.messageBody)).getText().toString());
    }

    @Test
    public void customerWhoNeverOptedInGetsNoTextAndTheAdvisorIsTold() {
        SignIn.signIn();
        // Adds a customer with optedIn false and no messages; the thread is then opened directly
        // with only that customer id.
        Backend.add("customers", "{\"id\": 53, \"uuid\": \"c0ffee00-0000-4000-8000-000000000053\", \"dealerUuid\": "
                + "\"6f1c2a4e-0b7d-4f57-9a51-3c1d8e2b7a01\", \"firstName\": \"Sam\", \"lastName\": \"Ortiz\", \"optedIn\": false}");
        ThreadViewData thread = new ThreadViewData();
        thread.setCustomerID(53L);
        MessageViewActivity conversation = Robolectric.buildActivity(MessageViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageViewActivity.class).putExtra("threadViewData", thread)).setup().get();
        // An empty thread shows the no-data view, which marks the load as finished before sending.
        await("the empty thread", () -> conversation.getNoDataTextView().getVisibility() == View.VISIBLE);
        conversation.getCustomerMessageEditView().setText("Hello");
        conversation.findViewById(R.id.sendMessage).performClick();
        // The refusal appears as an AlertDialog on screen, and no text record is stored.
        await("the warning", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(messages("O", "Hello").isEmpty());
    }

    @Test
    public void filtersKeepOnlyTheirThreadsAndReadingClearsUnread() {
        NavBarActivity nav = SignIn.signIn();
        // Unread internal, waiting for response and unread customer each keep their own subset of
        // the two threads.
        ListView unreadInternal = threads(nav, R.string.nav_unread_internal, 1);
        assertEquals("Jordan Reyes", ((ThreadViewData) unreadInternal.getAdapter().getItem(0)).getCustomerName());
        ListView waiting = threads(nav, R.string.nav_waiting_for_response, 1);
        assertEquals("Morgan Patel", ((ThreadViewData) waiting.getAdapter().getItem(0)).getCustomerName());
        ListView unread = threads(nav, R.string.nav_unread_customer, 2);
        Intent open = openThread(nav, unread, "Morgan Patel");
        MessageViewActivity conversation = Robolectric.buildActivity(MessageViewActivity.class, open).setup().get();
        await("messages", () -> conversation.getMessageViewAdapter() != null && conversation.getMessageViewAdapter().getCount() == 1);
        // Reading the one-message thread drops unread customer from 2 to 1. threads times out
        // otherwise, so this call is the assertion.
        threads(nav, R.string.nav_unread_customer, 1);
    }

    @Test
    public void customerSearchOpensTheCustomersThreadWithTheirNumber() {
        NavBarActivity nav = SignIn.signIn();
        ThreadViewFragment inbox = (ThreadViewFragment) nav.getFragmentManager().findFragmentById(R.id.content_frame);
        ((SearchView) inbox.getView().findViewById(R.id.searchView)).setQuery("Rey", false);
        // The query was changed without submitting; the search list fills with the one match while
        // the thread list is hidden.
        ListView results = inbox.getSearchListView();
        await("search results", () -> results.getAdapter() != null && results.getAdapter().getCount() == 1);
        assertEquals(View.GONE, inbox.getListView().getVisibility());
        results.performItemClick(null, 0, 0);
        Intent[] open = new Intent[1];
        // Each poll takes the next started intent off the queue and skips any that are not the
        // conversation screen, until MessageViewActivity starts.
        await("the conversation", () -> (open[0] = shadowOf(nav).getNextStartedActivity()) != null && open[0].getComponent() != null
                && MessageViewActivity.class.getName().equals(open[0].getComponent().getClassName()));
        ThreadViewData thread = (ThreadViewData) open[0].getSerializableExtra("threadViewData");
        assertEquals(Long.valueOf(51), thread.getCustomerID());
        assertEquals("Jordan Reyes", thread.getCustomerName());
        // Non-digits are stripped so formatting in the extra doesn't matter; only the trailing
        // digits are compared.
        assertTrue(open[0].getStringExtra("custPhoneNumber").replaceAll("\\D", "").endsWith("5550100201"));
    }

    @Test
    public void newScreenSendsANoteThatNotifiesTheMentionedUser() throws Exception {
        MessageViewActivityV2 conversation = openV2(SignIn.signIn());
        Map<String, Object> note = sendNoteMentioningAvery(conversation);
        // On the new screen, the stored note also marks the mention as USER_MENTION and lists the
        // mentioned user's UUID in metaData.
        assertTrue(String.valueOf(note.get("body")).contains("USER_MENTION"));
        assertTrue(String.valueOf(note.get("metaData")).contains("c8e1b7d4-2f6a-4e93-b1c5-7a9d0e3f8b03"));
        await("the reload", () -> shown(conversation).size() == 4);
        ListView list = conversation.findViewById(R.id.listView);
        // The new screen lists oldest first, so the fourth row is the new note.
        View shownNote = list.getAdapter().getView(3, null, list);
        assertEquals("Loaner ready? @Avery Lane", ((TextView) shownNote.findViewById(R.id.messageBody)).getText().toString());

        shadowOf(conversation).clickMenuItem(R.id.menu_call_customer);
        // The call menu item stores an outgoing record whose body contains <recording/>, addressed
        // to the customer's number.
        await("the call", () -> !messages("O", "<recording/>").isEmpty());
        assertTrue(String.valueOf(messages("O", "<recording/>").get(0).get("toNumber")).replaceAll("\\D", "").endsWith("5550100201"));
    }

    @Test
    public void noteOpensItsDetailAndFollowingShowsTheFollower() throws Exception {
        MessageViewActivityV2 conversation = openV2(SignIn.signIn());
        MessageDetailActivity screen = openNoteDetail(conversation).get();
        TextView to = screen.findViewById(R.id.to_contract_view);
        // The detail screen fills its recipients asynchronously with the mentioned colleague.
        await("the recipients", () -> to.getText().toString().equals("Avery Lane"));

        conversation.findViewById(R.id.follow_status_button).performClick();
        // Following stores one followers record. The button then reads unfollow, and a second
        // click removes the record.
        await("following", () -> Backend.records("followers").size() == 1);
        TextView button = conversation.findViewById(R.id.follow_status_button);
        await("the button", () -> button.getText().toString().equals(conversation.getString(R.string.unfollow)));
        conversation.findViewById(R.id.followers_count_view).performClick();
        // Tapping the followers count starts CustomerFollowersActivity; the test only checks the
        // intent and doesn't build the screen.
        Intent followers = shadowOf(conversation).getNextStartedActivity();
        assertEquals(CustomerFollowersActivity.class.getName(), followers.getComponent().getClassName());
        conversation.findViewById(R.id.follow_status_button).performClick();
        await("unfollowing", () -> Backend.records("followers").isEmpty());
    }

    @Test
    public void senderSheetKeepsTheSenderWhenTheDetailScreenIsRecreated() throws Exception {
        MessageViewActivityV2 conversation = openV2(SignIn.signIn());
        ActivityController<MessageDetailActivity> detail = openNoteDetail(conversation);
        TextView from = detail.get().findViewById(R.id.message_detail_from_name);
        await("the sender", () -> from.getText().toString().equals("Avery Lane"));
        from.performClick();
        // The sender tap opens the associate sheet. recreate destroys and rebuilds the activity,
        // so the sheet found afterwards by its tag is the one the fragment manager restored.
        detail.recreate();
        // Lets the restored sheet create its view before it is read.
        ShadowLooper.idleMainLooper();
        androidx.fragment.app.Fragment sheet = detail.get().getSupportFragmentManager().findFragmentByTag("ModalDealerAssociateInfo");
        assertEquals("Avery Lane", ((TextView) sheet.requireView().findViewById(R.id.dealer_associate_name)).getText().toString());
    }

    /** Taps the conversation's note and opens the detail screen it starts. */
    private static ActivityController<MessageDetailActivity> openNoteDetail(MessageViewActivityV2 conversation) {
        ListView list = conversation.findViewById(R.id.listView);
        for (int i = 0; i < shown(conversation).size(); i++) {
            // Clicks every row of type N; with one note, the next started intent is that note's
            // detail screen. The controller is returned so callers can recreate the activity.
            if ("N".equals(shown(conversation).get(i).getMessageType())) list.performItemClick(null, i, 0);
        }
        Intent detail = shadowOf(conversation).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        return Robolectric.buildActivity(MessageDetailActivity.class, detail).setup();
    }

    @Test
    public void pickedFileIsUploadedViewedAndDeleted() throws Exception {
        MessageViewActivityV2 conversation = openV2(SignIn.signIn());
        Uri picked = Uri.parse("content://media.example/photo.jpg");
        // The shadow content resolver serves four bytes for this URI as the picked file.
        shadowOf(conversation.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3, 4}));
        conversation.findViewById(R.id.attachFileCustomer).performClick();
        // The attach button opens a chooser dialog, and its gallery button starts the picker for
        // result.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnGallery).performClick();
        Intent pick = shadowOf(conversation).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Delivers the picked URI as the picker's result, which starts the upload.
        shadowOf(conversation).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        RecyclerView attachments = conversation.findViewById(R.id.customer_attachment_recycler_view);
        await("the upload", () -> attachments.getAdapter().getItemCount() == 1);
        assertEquals(1, Backend.records("attachments").size());

        // RecyclerView creates no child views until it is laid out, so it is measured and laid out
        // at 400 by 200 before getChildAt(0).
        attachments.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        attachments.layout(0, 0, 400, 200);
        attachments.getChildAt(0).findViewById(R.id.attachment_thumbnail_image_view).performClick();
        Intent view = shadowOf(conversation).getNextStartedActivityForResult().intent;
        ActivityController<ViewAttachmentActivity> viewer = Robolectric.buildActivity(ViewAttachmentActivity.class, view).setup();
        // Delete asks for confirmation; clicking the latest dialog's positive button confirms it.
        viewer.get().handleDeleteClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The viewer's result is handed back to the conversation, which then drops the attachment
        // from its list.
        shadowOf(conversation).receiveResult(view, Activity.RESULT_OK, shadowOf(viewer.get()).getResultIntent());
        assertEquals(0, attachments.getAdapter().getItemCount());
    }

    @Test
    public void videoAttachmentDownloadsAndPlaysFromTheConversation() throws Exception {
        SignIn.signIn();
        Backend.add("attachments", "{\"name\": \"videos/clip.mp4\", \"contentType\": \"video/mp4\", \"data\": \"AAECAw==\"}");
        // An incoming message from the customer references the attachment stored just above by its
        // name.
        Backend.add("messages", "{\"uuid\": \"5e0c1a7b-8d24-4f19-b3a6-0f7e2d9c1a69\", \"customerUuid\": \"" + JORDAN + "\", \"fromName\": \"Jordan Reyes\","
                + " \"departmentUuid\": \"a3d5f0c2-7e41-4b0a-8c2d-51f6e9b4c702\", \"type\": \"I\", \"protocol\": \"X\", \"manual\": false,"
                + " \"body\": \"The noise\", \"receivedOn\": 1765007200000, \"attachments\": [\"videos/clip.mp4\"]}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MessageViewActivity.class);
        ThreadViewData thread = new ThreadViewData();
        thread.setCustomerID(51L);
        open.putExtra("threadViewData", thread);
        MessageViewActivity conversation = Robolectric.buildActivity(MessageViewActivity.class, open).setup().get();
        // Storage permission is granted before the play tap, because the download writes a file.
        shadowOf(conversation).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ListView list = conversation.findViewById(R.id.listView);
        View[] play = new View[1];
        // Rebuilds row views on each poll until a row with attachments yields its play button; if
        // several rows have attachments, the last one wins.
        await("the video message", () -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                List<String> attached = ((MessageViewData) list.getAdapter().getItem(i)).getAttachments();
                if (attached != null && !attached.isEmpty()) play[0] = list.getAdapter().getView(i, null, list).findViewById(R.id.playVideoButton);
            }
            return play[0] != null;
        });
        play[0].performClick();
        Intent service = shadowOf(conversation).getNextStartedService();
        // Robolectric records started services without running them, so the download service is
        // built and its intent handled here, on the test thread.
        Robolectric.buildIntentService(DownloadFileIntentService.class, service).create().handleIntent();
        Intent[] player = new Intent[1];
        await("the player", () -> (player[0] = shadowOf(conversation).getNextStartedActivity()) != null && player[0].getComponent() != null
                && VideoViewActivity.class.getName().equals(player[0].getComponent().getClassName()));
        java.io.File video = new java.io.File(player[0].getStringExtra("videoURL"));
        // The player's videoURL extra is a local path, and that file must hold exactly the bytes
        // 0, 1, 2 and 3.
        assertArrayEquals(new byte[]{0, 1, 2, 3}, java.nio.file.Files.readAllBytes(video.toPath()));
    }

    @Test
    public void automatedTextShowsOnBothScreensAndANoteWithoutRecipientsOpensItsDetail() throws Exception {
        NavBarActivity nav = SignIn.signIn();
        // Adds an automated text and a note with no recipients. The note's body is structured JSON
        // with one PLAIN_TEXT part. Together they raise the thread from three to five messages.
        Backend.add("messages", "{\"uuid\": \"5e0c1a7b-8d24-4f19-b3a6-0f7e2d9c1a70\", \"customerUuid\": \"" + JORDAN + "\", \"fromName\": \"Service Reminders\","
                + " \"departmentUuid\": \"a3d5f0c2-7e41-4b0a-8c2d-51f6e9b4c702\", \"type\": \"O\", \"protocol\": \"X\", \"manual\": false,"
                + " \"body\": \"Reminder: your visit is tomorrow.\", \"receivedOn\": 1765007300000}");
        Backend.add("messages", "{\"uuid\": \"5e0c1a7b-8d24-4f19-b3a6-0f7e2d9c1a71\", \"customerUuid\": \"" + JORDAN + "\", \"fromName\": \"Avery Lane\","
                + " \"departmentUuid\": \"a3d5f0c2-7e41-4b0a-8c2d-51f6e9b4c702\", \"daUuid\": \"e2b9c6a1-5d3f-4a8e-9f07-1b4c7d2e6a04\","
                + " \"type\": \"N\", \"protocol\": \"N\", \"manual\": true, \"receivedOn\": 1765007400000, \"body\": \"{\\\"text\\\":[{\\\"type\\\":"
                + "{\\\"code\\\":\\\"PLAIN_TEXT\\\",\\\"mimeType\\\":\\\"text/plain\\\"},\\\"value\\\":\\\"Loaner is out front\\\"}],\\\"version\\\":0,"
                + "\\\"previewText\\\":\\\"Loaner is out front\\\",\\\"annotations\\\":[]}\"}");
        Intent open = openThread(nav, threads(nav, R.string.nav_inbox, 2), "Jordan Reyes");
        MessageViewActivity old = Robolectric.buildActivity(MessageViewActivity.class, open).setup().get();
        await("messages", () -> old.getMessageViewAdapter() != null && old.getMessageViewAdapter().getCount() == 5);
        // Builds each row view once, so the test fails if rendering either new message on the old
        // screen throws.
        for (int i = 0; i < 5; i++) old.getMessageViewAdapter().getView(i, null, old.getListView());

        // The same thread intent is redirected to MessageViewActivityV2.
        MessageViewActivityV2 conversation = Robolectric.buildActivity(MessageViewActivityV2.class,
                new Intent(open).setClass(nav, MessageViewActivityV2.class)).setup().get();
        await("messages", () -> shown(conversation).size() == 5);
        ListView list = conversation.findViewById(R.id.listView);
        for (int i = 0; i < 5; i++) {
            list.getAdapter().getView(i, null, list);
            // Every row is rendered, and the note added above, matched by its UUID suffix, is
            // tapped.
            if (shown(conversation).get(i).getUuid().endsWith("1a71")) list.performItemClick(null, i, 0);
        }
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, shadowOf(conversation).getNextStartedActivity()).setup().get();
        TextView from = detail.findViewById(R.id.message_detail_from_name);
        // The note's detail shows its sender even though the note has no recipients.
        await("the sender", () -> from.getText().toString().equals("Avery Lane"));
    }

    @Test
    public void newScreenPlaysAVideoWithAnAmpersandInItsNameAndClosesTheDialogForAMissingOne() throws Exception {
        NavBarActivity nav = SignIn.signIn();
        Backend.add("attachments", "{\"name\": \"videos/brakes & rotors.mp4\", \"contentType\": \"video/mp4\", \"data\": \"AAECAw==\"}");
        // One clip is stored with an ampersand in its name; the other name has no stored
        // attachment.
        String[] clips = {"videos/brakes & rotors.mp4", "videos/gone.mp4"};
        for (int i = 0; i < clips.length; i++) {
            // The UUID suffix and the receivedOn offset both take i, which keeps the two messages
            // distinct and ordered.
            Backend.add("messages", "{\"uuid\": \"5e0c1a7b-8d24-4f19-b3a6-0f7e2d9c1a8" + i + "\", \"customerUuid\": \"" + JORDAN + "\", \"fromName\": \"Jordan Reyes\","
                    + " \"departmentUuid\": \"a3d5f0c2-7e41-4b0a-8c2d-51f6e9b4c702\", \"type\": \"I\", \"protocol\": \"X\", \"manual\": false,"
                    + " \"body\": \"The noise\", \"receivedOn\": " + (1765007300000L + i) + ", \"attachments\": [\"" + clips[i] + "\"]}");
        }
        // Must run before the thread is tapped so the inbox starts the new screen.
        useNewConversationScreen();
        MessageViewActivityV2 conversation = Robolectric.buildActivity(MessageViewActivityV2.class,
                openThread(nav, threads(nav, R.string.nav_inbox, 2), "Jordan Reyes")).setup().get();
        await("messages", () -> shown(conversation).size() == 5);
        shadowOf(conversation).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ListView list = conversation.findViewById(R.id.listView);
        for (String clip : clips) {
            for (int i = 0; i < shown(conversation).size(); i++) {
                if (shown(conversation).get(i).getDocFiles() == null) continue;
                for (DocFileDTO doc : shown(conversation).get(i).getDocFiles()) {
                    if (clip.equals(doc.getDocFileName())) list.getAdapter().getView(i, null, list).findViewById(R.id.playVideoButton).performClick();
                }
            }
            // For each clip, play is tapped on the messages that attach it, and the service that
            // tap started is then run synchronously.
            Robolectric.buildIntentService(DownloadFileIntentServiceV2.class, shadowOf(conversation).getNextStartedService()).create().handleIntent();
        }
        Intent[] player = new Intent[1];
        // Polls past other started activities until the player appears.
        await("the player", () -> (player[0] = shadowOf(conversation).getNextStartedActivity()) != null && player[0].getComponent() != null
                && VideoViewActivity.class.getName().equals(player[0].getComponent().getClassName()));
        assertArrayEquals(new byte[]{0, 1, 2, 3}, java.nio.file.Files.readAllBytes(new java.io.File(player[0].getStringExtra("videoURL")).toPath()));
        // For the missing clip, the download dialog must be closed rather than left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void subscriberIsFoundAddedAndRevoked() {
        SignIn.signIn();
        ThreadViewData thread = new ThreadViewData();
        thread.setCustomerID(51L);
        thread.setDealerID(11L);
        thread.setDealerDepartmentID(21L);
        NotificationActivity subscribers = Robolectric.buildActivity(NotificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class).putExtra("threadViewData", thread).putExtra("custUUID", JORDAN)).setup().get();
        // The hidden progress bar is taken as the sign that both subscriber lists have loaded.
        await("the lists", () -> subscribers.getNotificationProgressBar().getVisibility() == View.GONE);
        subscribers.addInternalSubscribers(null);
        // addInternalSubscribers starts the associate search for result, and the search screen is
        // built from that intent.
        Intent search = shadowOf(subscribers).getNextStartedActivityForResult().intent;
        DealerAssociateSearchActivity searchScreen = Robolectric.buildActivity(DealerAssociateSearchActivity.class, search).setup().get();
        ((SearchView) searchScreen.findViewById(R.id.searchView)).setQuery("avery", false);
        // The query is set without submitting, and exactly one associate must match.
        await("associates", () -> searchScreen.getAssociateSearchListView().getAdapter() != null
                && searchScreen.getAssociateSearchListView().getAdapter().getCount() == 1);
        searchScreen.getAssociateSearchListView().performItemClick(null, 0, 0);
        // The search screen's result intent is passed back to the subscribers screen, which adds
        // the subscriber and stores one subscription record.
        shadowOf(subscribers).receiveResult(search, Activity.RESULT_OK, shadowOf(searchScreen).getResultIntent());
        await("the subscriber", () -> subscribers.getInternalSubscribers().size() == 1);
        assertEquals(1, Backend.records("subscriptions").size());
        // Revoking with true removes the subscriber from both the list and the stored
        // subscriptions.
        subscribers.onRevokeButtonClick(subscribers.getInternalSubscribers().get(0), true);
        await("the revoke", () -> subscribers.getInternalSubscribers().isEmpty());
        assertTrue(Backend.records("subscriptions").isEmpty());
    }

    @Test
    public void pushForAMessageOpensTheThreadOfItsDepartment() {
        SignIn.signIn();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .setData(Map.of("customerId", "51", "dealerId", "11", "departmentID", "21", "alertTitle", "Jordan Reyes")).build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The service's onMessageReceived is called directly with the push data. The first posted
        // notification is captured here, before the second push.
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        // a second push, for another customer, opens that customer's thread
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .setData(Map.of("customerId", "52", "dealerId", "11", "departmentID", "21", "alertTitle", "Morgan Patel")).build());
        // The second notification is found by its title rather than by position.
        Notification second = shadowOf(manager).getAllNotifications().stream()
                .filter(n -> "Morgan Patel".equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().get();
        // Each notification's content intent carries its own thread, so the second push opens the
        // other customer's thread.
        ThreadViewData morgan = (ThreadViewData) shadowOf(second.contentIntent).getSavedIntent().getSerializableExtra("threadViewData");
        assertEquals(Long.valueOf(52), morgan.getCustomerID());
        Intent open = shadowOf(posted.contentIntent).getSavedIntent();
        // The push opens the new conversation screen with the dealer, department and customer name
        // taken from the push data.
        assertEquals(MessageViewActivityV2.class.getName(), open.getComponent().getClassName());
        ThreadViewData thread = (ThreadViewData) open.getSerializableExtra("threadViewData");
        assertEquals(Long.valueOf(21), thread.getDealerDepartmentID());
        assertEquals(Long.valueOf(11), thread.getDealerID());
        assertEquals("Jordan Reyes", thread.getCustomerName());
        MessageViewActivityV2 conversation = Robolectric.buildActivity(MessageViewActivityV2.class, open).setup().get();
        await("messages", () -> shown(conversation).size() == 3);
        // Opening it shows the three messages, each belonging to the pushed customer.
        for (MessageDTO m : shown(conversation)) assertEquals(JORDAN, m.getCustomerUuid());
    }
}
