/*
 * Binds activity_feedback: a content edit text, two recycler views and four text views, with the
 * root layout itself serving as llAll. inflate builds the tree and hands the root to bind. bind
 * resolves the required ids in order and throws, naming the first missing one. The references are
 * only stored; nothing in this class configures the views.
 */
package com.garsalor.jingyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garsalor.jingyuan.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Shared with llAll: bind hands the same root object to both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final RecyclerView recyclerViewPic;

  @NonNull
  public final RecyclerView recyclerViewTag;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvNum;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull LinearLayout llAll, @NonNull RecyclerView recyclerViewPic,
      @NonNull RecyclerView recyclerViewTag, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvCommit, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.llAll = llAll;
    this.recyclerViewPic = recyclerViewPic;
    this.recyclerViewTag = recyclerViewTag;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCommit = tvCommit;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching is done by the addView below.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.etContent;
      // etContent is the first id checked. A missing etContent is reported before the root cast
      // below can fail.
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      // The cast happens before the recycler views are looked up. A root that is not a
      // LinearLayout therefore throws ClassCastException once etContent was found, ahead of any
      // later missing-view check.
      LinearLayout llAll = (LinearLayout) rootView;

      id = R.id.recyclerViewPic;
      // This class only keeps the reference. It sets nothing on either recycler view.
      RecyclerView recyclerViewPic = rootView.findViewById(id);
      if (recyclerViewPic == null) {
        break missingId;
      }

      id = R.id.recyclerViewTag;
      RecyclerView recyclerViewTag = rootView.findViewById(id);
      if (recyclerViewTag == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // All six lookups succeeded. rootView and llAll are the same object here.
      return new ActivityFeedbackBinding((LinearLayout) rootView, etContent, llAll,
          recyclerViewPic, recyclerViewTag, tv1, tv2, tvCommit, tvNum);
    }
    // For example, if tv1 is found but tv2 is not, id holds R.id.tv2 when the block is left, and
    // the message names tv2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
