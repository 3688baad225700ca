/*
 * Keeps the RecyclerView in step with the database: every change goes first through
 * SantaDataSource and then to the adapter, so a restart shows the same rows. The add button opens
 * an empty SantaDialog, and a tap opens one filled with that santa. Both report back through
 * onSaveSanta. A long press opens AlertDialog and deletes only on OK. The toolbar's send action
 * opens SendSantaDialog, whose onSend copies the list into a DataRequest and hands it to
 * DataMediator on an AsyncTask.
 */
package com.vellalor.perrankana.esecretsantapp.ui.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.vellalor.perrankana.esecretsantapp.R;
import com.vellalor.perrankana.esecretsantapp.model.DataRequest;
import com.vellalor.perrankana.esecretsantapp.model.DataResponse;
import com.vellalor.perrankana.esecretsantapp.model.SecretSanta;
import com.vellalor.perrankana.esecretsantapp.model.mediator.DataMediator;
import com.vellalor.perrankana.esecretsantapp.persistance.SantaDataSource;
import com.vellalor.perrankana.esecretsantapp.ui.adapters.EssappListAdapter;
import com.vellalor.perrankana.esecretsantapp.ui.fragments.dialogs.AlertDialog;
import com.vellalor.perrankana.esecretsantapp.ui.fragments.dialogs.SantaDialog;
import com.vellalor.perrankana.esecretsantapp.ui.fragments.dialogs.SendSantaDialog;

import java.util.ArrayList;

/**
 * The list of santas, with the dialogs that add, edit and remove them and send the draw.
 */
public class MainActivity extends AppCompatActivity implements
        EssappListAdapter.EssappAdapterListener, SantaDialog.NewSantaDialogListener,
        SendSantaDialog.Listener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.coordinator_layout)
    CoordinatorLayout mCoordinatorLayout;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private Unbinder mUnbinder;
    private EssappListAdapter mAdapter;
    private SantaDataSource mDataSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView, because it looks the views up in the inflated
        // layout; mUnbinder releases them in onDestroy.
        mUnbinder = ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        mDataSource = new SantaDataSource(this);
        // The adapter starts from the stored rows, which is what lets the list survive the
        // activity being destroyed and rebuilt.
        mAdapter = new EssappListAdapter(mDataSource.getAll());
        mAdapter.setListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        mUnbinder.unbind();
        mDataSource.close();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the send item as handled; any other item falls through to the
        // default handling.
        if (item.getItemId() == R.id.action_send) {
            SendSantaDialog dialog = SendSantaDialog.newInstance();
            dialog.setListener(this);
            dialog.show(getSupportFragmentManager(), SendSantaDialog.TAG);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.add_santa)
    void addSanta() {
        SantaDialog dialog = SantaDialog.newInstance();
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), SantaDialog.TAG);
    }

    @Override
    public void onItemClick(int position, SecretSanta santa) {
        // Passes the stored id, which is never 0, so onSaveSanta later updates this row rather
        // than inserting a new one.
        SantaDialog dialog = SantaDialog.newInstance(santa.getId(), santa.getName(),
                santa.getEmail(), santa.getAvatar());
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), SantaDialog.TAG);
    }

    @Override
    public boolean onItemLongClick(final int position, final SecretSanta santa) {
        AlertDialog dialog = AlertDialog.newInstance(
                getString(R.string.remove_question, santa.getName()), santa.getAvatar());
        dialog.setListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onOkClick() {
                // The database row is deleted first, then the list row at the position captured
                // when the long press happened.
                mDataSource.delete(santa);
                mAdapter.remove(position);
            }
        });
        dialog.show(getSupportFragmentManager(), AlertDialog.TAG);
        return true;
    }

    /**
     * Id 0 comes from the add dialog; a stored santa's id, which is never 0, from the edit one.
     */
    @Override
    public void onSaveSanta(int id, String name, String email, int currentAvatar) {
        if (id == 0) {
            // insert returns the santa with its new row id, which later edits and deletes match
            // on.
            mAdapter.add(mDataSource.insert(name, email, currentAvatar));
            return;
        }
        // A new object is built from the dialog's values, since SecretSanta has no setters. It is
        // written to the database and then swapped into every adapter row that has the same id.
        SecretSanta santa = new SecretSanta(id, name, email, currentAvatar);
        mDataSource.update(santa);
        ArrayList<SecretSanta> santas = mAdapter.getSantas();
        for (int position = 0; position < santas.size(); position++) {
            if (santas.get(position).getId() == id) {
                mAdapter.update(position, santa);
            }
        }
    }

    /**
     * The request blocks until the service answers, so it runs off the main thread, and the answer
     * is shown back on it.
     */
    @Override
    public void onSend(String emailContent) {
        // The list is copied, so rows added or removed while the request runs do not change what
        // is sent.
        final DataRequest request =
                new DataRequest(new ArrayList<>(mAdapter.getSantas()), emailContent);
        // Built on the main thread with this activity as its context; only sendEmails runs in the
        // background.
        final DataMediator mediator = new DataMediator(this);
        new AsyncTask<Void, Void, DataResponse>() {
            @Override
            protected DataResponse doInBackground(Void... params) {
                return mediator.sendEmails(request);
            }

            @Override
            protected void onPostExecute(DataResponse response) {
                // A null response from sendEmails shows the send_error string. Otherwise the
                // service's own message is shown, whether or not success is set.
                String text = response != null ? response.getMessage() : getString(R.string.send_error);
                Snackbar.make(mCoordinatorLayout, text, Snackbar.LENGTH_LONG).show();
            }
        }.execute();
    }
}
