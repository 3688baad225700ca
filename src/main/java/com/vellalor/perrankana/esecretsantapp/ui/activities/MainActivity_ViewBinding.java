/*
 * Binds MainActivity's view fields and its add button to views found by id, and undoes that on
 * unbind. The constructor looks up the recycler view, coordinator layout and toolbar under a root
 * view and stores them straight into the activity's fields. It then wires the add_santa view to
 * call addSanta. unbind clears those fields and the click listener so the activity no longer holds
 * the views, and it may run only once.
 */
package com.vellalor.perrankana.esecretsantapp.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellalor.perrankana.esecretsantapp.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View addSantaView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.add_santa, "method 'addSanta'");
    addSantaView = view;
    // DebouncingOnClickListener ignores a click while the previous one is still pending, so a
    // rapid double tap calls addSanta once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addSanta();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of repeating the work, because target is set to null just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mCoordinatorLayout = null;
    target.mToolbar = null;

    addSantaView.setOnClickListener(null);
    addSantaView = null;
  }
}
