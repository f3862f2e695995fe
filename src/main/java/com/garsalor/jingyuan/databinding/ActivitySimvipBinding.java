/*
 * Wraps the view tree of the activity_simvip layout so callers reach its eleven required children
 * through typed final fields instead of repeated lookups. Both inflate overloads build the tree
 * and then delegate to bind, which finds each child by id in a fixed order. If every child is
 * found, bind passes them all to the private constructor in one call. The included no-network area
 * is held as its own binding object rather than as a raw view.
 */
package com.garsalor.jingyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garsalor.jingyuan.R;

/**
 * A view binding for {@link ViewBinding} instances corresponding to the
 * {@code activity_simvip.xml} layout file.
 */
public final class ActivitySimvipBinding implements ViewBinding {
  /**
   * getRoot returns this view; the cast to RelativeLayout happens in bind, so a root of any other
   * type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the object returned by NoNetBinding.bind for the included view, so its children are
   * reached through that binding.
   */
  @NonNull
  public final NoNetBinding noNotMessgae;

  @NonNull
  public final RecyclerView review;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCurrNum;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvFlowUsed;

  @NonNull
  public final TextView tvRenew2;

  @NonNull
  public final TextView tvState1;

  @NonNull
  public final TextView tvState2;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * null-checked there.
   */
  private ActivitySimvipBinding(@NonNull RelativeLayout rootView, @NonNull NoNetBinding noNotMessgae,
      @NonNull RecyclerView review, @NonNull ScrollView scrollView, @NonNull TextView tvAll,
      @NonNull TextView tvCurrNum, @NonNull TextView tvDes, @NonNull TextView tvFlowUsed,
      @NonNull TextView tvRenew2, @NonNull TextView tvState1, @NonNull TextView tvState2,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.noNotMessgae = noNotMessgae;
    this.review = review;
    this.scrollView = scrollView;
    this.tvAll = tvAll;
    this.tvCurrNum = tvCurrNum;
    this.tvDes = tvDes;
    this.tvFlowUsed = tvFlowUsed;
    this.tvRenew2 = tvRenew2;
    this.tvState1 = tvState1;
    this.tvState2 = tvState2;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimvipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimvipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params, and attaching is done by
    // hand below. This means the parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_simvip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimvipBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.no_not_messgae;
      View noNotMessgae = rootView.findViewById(id);
      if (noNotMessgae == null) {
        break missingId;
      }
      // The included view is turned into its own binding right away, ahead of the remaining
      // lookups, and that binding is what the field keeps.
      NoNetBinding binding_noNotMessgae = NoNetBinding.bind(noNotMessgae);

      id = R.id.review;
      RecyclerView review = rootView.findViewById(id);
      if (review == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvCurrNum;
      TextView tvCurrNum = rootView.findViewById(id);
      if (tvCurrNum == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvFlowUsed;
      TextView tvFlowUsed = rootView.findViewById(id);
      if (tvFlowUsed == null) {
        break missingId;
      }

      id = R.id.tvRenew2;
      TextView tvRenew2 = rootView.findViewById(id);
      if (tvRenew2 == null) {
        break missingId;
      }

      id = R.id.tvState1;
      TextView tvState1 = rootView.findViewById(id);
      if (tvState1 == null) {
        break missingId;
      }

      id = R.id.tvState2;
      TextView tvState2 = rootView.findViewById(id);
      if (tvState2 == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast runs only after all eleven lookups succeed.
      return new ActivitySimvipBinding((RelativeLayout) rootView, binding_noNotMessgae, review,
          scrollView, tvAll, tvCurrNum, tvDes, tvFlowUsed, tvRenew2, tvState1, tvState2, tvTime);
    }
    // Example: if scrollView is found but tvAll is not, id still holds R.id.tvAll here, and the
    // message ends with its resource name in package:id/tvAll form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
