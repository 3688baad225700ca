/*
 * Each test starts a new MainActivity through AppConsole and drives it with text commands. It then
 * compares AppConsole's screen text (one line for the toolbar, each row, a snackbar and an open
 * dialog) with the expected string. Beyond the screen, stored() checks the database, watchRows()
 * the adapter's notifications and assertSameAfterRestart() what survives a rebuild. The send tests
 * start an EmailServiceStub, point the essapp.endpoint system property at it before sending, and
 * read the files in its outbox.
 */
package com.vellalor.perrankana.esecretsantapp.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.vellalor.perrankana.esecretsantapp.R;
import com.vellalor.perrankana.esecretsantapp.model.SecretSanta;
import com.vellalor.perrankana.esecretsantapp.persistance.SantaDataSource;
import com.vellalor.perrankana.esecretsantapp.utilities.AvatarUtility;

import host.AppConsole;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mailservice.EmailServiceStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives MainActivity as a user does, through AppConsole's taps, and checks the screen and the
 * stored santas.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String TOOLBAR = "[Secret Santa | Send]\n";
    /**
     * With no santas the adapter still reports one row, the placeholder, so the empty screen has a
     * row 1.
     */
    private static final String EMPTY = TOOLBAR + "1. No santas yet: add one with the button below.\n";

    private final AppConsole mApp = new AppConsole();

    @Before
    public void setUp() {
        mApp.start();
    }

    /**
     * AppConsole idles the main looper after each command, so each command sees the result of the
     * one before.
     */
    private void perform(String... lines) {
        for (String line : lines) {
            mApp.perform(line);
        }
    }

    private void add(String name, String email) {
        perform("add", "name " + name, "email " + email, "ok");
    }

    /**
     * A second SantaDataSource on the activity's context shows what was written to the database
     * rather than what the adapter holds.
     */
    private ArrayList<SecretSanta> stored() {
        SantaDataSource dataSource = new SantaDataSource(mApp.activity());
        ArrayList<SecretSanta> santas = dataSource.getAll();
        dataSource.close();
        return santas;
    }

    /**
     * Records the rows that the list's adapter reports from now on, so a test can check that they
     * match what changed on the screen.
     */
    private List<String> watchRows() {
        List<String> rows = new ArrayList<>();
        RecyclerView list = mApp.activity().findViewById(R.id.recycler_view);
        // Only change and removal notices are recorded, so an insert notice leaves the list as it
        // was.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count) {
                rows.add("changed " + start);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                rows.add("removed " + start);
            }
        });
        return rows;
    }

    /**
     * MainActivity reads the stored santas when it opens again, so they show as before.
     */
    private void assertSameAfterRestart() {
        // The whole screen text is compared, so row order, every shown text and any open dialog
        // must all match.
        String screen = mApp.screen();
        perform("restart");
        assertEquals(screen, mApp.screen());
    }

    @Test
    public void opensWithTitleSendActionAndPlaceholderRow() {
        assertEquals(EMPTY, mApp.screen());
        // The add button is checked separately because screen() prints only the toolbar, the list,
        // a snackbar and a dialog.
        assertTrue(mApp.activity().findViewById(R.id.add_santa).isShown());
    }

    @Test
    public void addShowsTheRowWithTheDialogsAvatarAndStoresIt() {
        List<String> rows = watchRows();
        perform("add");
        // Resource id of the drawable that the add dialog shows, read before the santa is saved.
        int avatar = shadowOf(((ImageView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.santa_avatar)).getBackground()).getCreatedFromResId();
        perform("name Ann", "email ann@example.org", "ok");
        assertEquals(TOOLBAR + "1. Ann | ann@example.org\n", mApp.screen());
        // The first santa takes the placeholder's position 0, so it is reported as a change there,
        // with nothing removed.
        assertEquals(List.of("changed 0"), rows);
        ImageView row = mApp.activity().findViewById(R.id.santa_avatar);
        assertEquals(avatar, shadowOf(row.getBackground()).getCreatedFromResId());
        // The stored avatar number, mapped through AvatarUtility, must give the same drawable as
        // the dialog and the row.
        assertEquals(avatar, AvatarUtility.getRAvatarID(stored().get(0).getAvatar()));
        assertSameAfterRestart();
    }

    @Test
    public void badInputKeepsTheDialogOpenAndCancelSavesNothing() {
        perform("add", "email ann@example.org", "ok");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The name is set now, but the email has no domain suffix, so ok must still leave the
        // dialog open.
        perform("name Ann", "email ann@example", "ok");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Both fields are valid at this point, yet cancel must close the dialog and store nothing.
        perform("email ann@example.org", "cancel");
        assertEquals(EMPTY, mApp.screen());
        assertTrue(stored().isEmpty());
    }

    @Test
    public void editChangesTheSameRowAndItsStoredRow() {
        add("Ann", "ann@example.org");
        add("Bob", "bob@example.org");
        perform("tap 1");
        assertTrue(mApp.screen().endsWith("dialog: Ann | ann@example.org\n"));
        perform("name Anna", "email anna@example.org", "ok");
        // Anna replaces Ann in place and Bob is untouched, so the edit did not add a row.
        assertEquals(TOOLBAR + "1. Anna | anna@example.org\n2. Bob | bob@example.org\n", mApp.screen());
        assertSameAfterRestart();
    }

    @Test
    public void removeAsksNamingTheSantaAndOnlyOkRemoves() {
        add("Ann", "ann@example.org");
        add("Bob", "bob@example.org");
        perform("hold 1");
        assertTrue(mApp.screen().endsWith("dialog: Remove Ann from the list?\n"));
        // The first hold is cancelled and must keep Ann; the second is confirmed.
        perform("cancel", "hold 1", "ok");
        assertEquals(TOOLBAR + "1. Bob | bob@example.org\n", mApp.screen());
        assertSameAfterRestart();
        List<String> rows = watchRows();
        // Removing the last santa brings back the placeholder at position 0, reported as changed 0
        // rather than removed 0.
        perform("hold 1", "ok");
        assertEquals(EMPTY, mApp.screen());
        assertEquals(List.of("changed 0"), rows);
        assertSameAfterRestart();
    }

    @Test
    public void sendDrawsAndMailsEverySantaThroughTheService() throws Exception {
        EmailServiceStub service = new EmailServiceStub();
        System.setProperty("essapp.endpoint", service.getEndpoint());
        List<String> names = List.of("Ann", "Bob", "Cid");
        for (String name : names) {
            add(name, name.toLowerCase() + "@example.org");
        }
        perform("send", "ok", "message Ten euros at most", "ok");
        // perform has already waited for the send's AsyncTask, so stopping the service here does
        // not cut the request off.
        service.stop();

        assertEquals(TOOLBAR + "1. Ann | ann@example.org\n2. Bob | bob@example.org\n"
                + "3. Cid | cid@example.org\nsnackbar: 3 e-mails sent.\n", mApp.screen());
        Set<String> givers = new HashSet<>();
        Set<String> receivers = new HashSet<>();
        for (File file : service.getOutbox().listFiles()) {
            String[] mail = new String(Files.readAllBytes(file.toPath())).split("\n");
            // Keeps the word before the @ of the To header, so a giver and the lowercased receiver
            // name compare as the same word.
            String giver = mail[0].replaceAll("To: (\\w+)@.*", "$1");
            String receiver = mail[3].replaceAll(".* of (\\w+)\\.", "$1").toLowerCase();
            assertTrue(giver + " draws " + receiver, !giver.equals(receiver));
            assertEquals("Ten euros at most", mail[5]);
            givers.add(giver);
            receivers.add(receiver);
        }
        assertEquals(Set.of("ann", "bob", "cid"), givers);
        // Everyone gives once and receives once: both sets hold all three names.
        assertEquals(givers, receivers);
    }

    @Test
    public void sendWithOneSantaShowsTheServicesRefusalAndMailsNothing() throws Exception {
        EmailServiceStub service = new EmailServiceStub();
        System.setProperty("essapp.endpoint", service.getEndpoint());
        add("Ann", "ann@example.org");
        perform("send", "ok", "ok");
        service.stop();
        // The refusal text is shown as is, since onPostExecute shows the message of any non-null
        // response, whatever its success.
        assertTrue(mApp.screen().endsWith(
                "snackbar: A draw needs at least two santas: no e-mail was sent.\n"));
        assertEquals(0, service.getOutbox().listFiles().length);
    }

    @Test
    public void sendWithNoAnswerShowsTheErrorText() throws Exception {
        EmailServiceStub service = new EmailServiceStub();
        service.stop();
        System.setProperty("essapp.endpoint", service.getEndpoint());
        add("Ann", "ann@example.org");
        perform("send", "ok", "ok");
        // onPostExecute shows the send_error text only for a null response.
        assertTrue(mApp.screen().endsWith(
                "snackbar: " + mApp.activity().getString(R.string.send_error) + "\n"));
    }
}
