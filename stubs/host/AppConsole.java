package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vellalor.perrankana.esecretsantapp.R;
import com.vellalor.perrankana.esecretsantapp.ui.activities.MainActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.atomic.AtomicInteger;

import mailservice.EmailServiceStub;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Stand-in for a phone: hosts the app's MainActivity under Robolectric, beside the e-mail
 * service's stand-in, prints what the screen shows and takes the user's taps as lines of input.
 */
@RunWith(RobolectricTestRunner.class)
public class AppConsole {
    static final String HELP = "add | tap ROW | hold ROW | send | name TEXT | email TEXT"
            + " | message TEXT | ok | cancel | restart | quit";

    private static final AtomicInteger sRunning = new AtomicInteger();
    private ActivityController<MainActivity> mController;

    public static void main(String[] args) {
        System.exit(new JUnitCore().run(AppConsole.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws IOException {
        EmailServiceStub service = new EmailServiceStub();
        System.setProperty("essapp.endpoint", service.getEndpoint());
        System.out.println("E-mail service stand-in at " + service.getEndpoint()
                + ", outbox " + service.getOutbox() + "\n" + HELP);
        start();
        System.out.print(screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            System.out.println("> " + line);
            try {
                perform(line);
            } catch (RuntimeException e) {
                System.out.println("That cannot be done on this screen: " + e + "\n" + HELP);
            }
            System.out.print(screen());
        }
        service.stop();
    }

    public void start() {
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            sRunning.incrementAndGet();
            AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
                try {
                    task.run();
                } finally {
                    sRunning.decrementAndGet();
                }
            });
        });
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
    }

    public MainActivity activity() {
        return mController.get();
    }

    public void perform(String line) {
        String[] words = line.trim().split(" ", 2);
        String text = words.length > 1 ? words[1].trim() : "";
        switch (words[0]) {
            case "add":
                activity().findViewById(R.id.add_santa).performClick();
                break;
            case "tap":
                row(Integer.parseInt(text)).performClick();
                break;
            case "hold":
                row(Integer.parseInt(text)).performLongClick();
                break;
            case "send":
                activity().<Toolbar>findViewById(R.id.toolbar).getMenu()
                        .performIdentifierAction(R.id.action_send, 0);
                break;
            case "name":
                this.<TextView>dialogView(R.id.santa_name).setText(text);
                break;
            case "email":
                this.<TextView>dialogView(R.id.santa_email).setText(text);
                break;
            case "message":
                this.<TextView>dialogView(R.id.email_content).setText(text);
                break;
            case "ok":
                dialogView(R.id.save_santa).performClick();
                break;
            case "cancel":
                dialogView(R.id.remove_santa).performClick();
                break;
            case "restart":
                mController.pause().stop().destroy();
                start();
                break;
            default:
                System.out.println(HELP);
        }
        idle();
    }

    /**
     * The toolbar, the rows, a Snackbar and an open dialog, a line each, with the texts they show.
     */
    public String screen() {
        StringBuilder out = new StringBuilder("[" + texts(activity().findViewById(R.id.toolbar)) + "]\n");
        RecyclerView list = activity().findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.append(i + 1).append(". ").append(texts(row(i + 1))).append('\n');
        }
        View snackbar = activity().findViewById(android.support.design.R.id.snackbar_text);
        if (snackbar != null) {
            out.append("snackbar: ").append(texts(snackbar)).append('\n');
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("dialog: ").append(texts(dialog.getWindow().getDecorView())).append('\n');
        }
        return out.toString();
    }

    private View row(int row) {
        RecyclerView list = activity().findViewById(R.id.recycler_view);
        return list.findViewHolderForAdapterPosition(row - 1).itemView;
    }

    private <T extends View> T dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        } else if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (textView.length() > 0 || textView.getHint() != null) {
                out.append(textView.length() > 0 ? textView.getText() : "(" + textView.getHint() + ")");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String child = texts(((ViewGroup) view).getChildAt(i));
                out.append(out.length() > 0 && !child.isEmpty() ? " | " : "").append(child);
            }
        }
        return out.toString();
    }

    /**
     * Runs the main thread's messages, waiting for the AsyncTasks that start() counts, such as the
     * send request, to end.
     */
    private static void idle() {
        // The wait is capped at 200 rounds of 50 ms, about ten seconds; after that, a task that is
        // still running is left unfinished, and only one last idle() runs.
        for (int i = 0; i < 200 && sRunning.get() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
