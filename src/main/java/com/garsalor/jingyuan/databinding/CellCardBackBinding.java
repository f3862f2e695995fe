/*
 * Binds the cell_card_back layout, a RelativeLayout card holding three ImageViews and nine
 * TextViews. It also exposes the root a second time as mainRlCardBack. inflate creates the tree
 * and passes it to bind, which looks up the twelve children in field order. At the first missing
 * child it leaves a labeled block, so a single shared throw can name that child. Only a complete
 * set of lookups reaches the private constructor, and the fields it fills never change afterwards.
 */
package com.garsalor.jingyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garsalor.jingyuan.R;

/**
 * A view binding for {@link ViewBinding} instances corresponding to the
 * {@code cell_card_back.xml} layout file.
 */
public final class CellCardBackBinding implements ViewBinding {
  /**
   * This is the same object that bind also stores in mainRlCardBack; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCarImageBack;

  @NonNull
  public final ImageView ivFirmwarebg;

  @NonNull
  public final ImageView ivTurnBack;

  /**
   * This field is not looked up: bind sets it to the root view itself, so it and getRoot() always
   * refer to one object.
   */
  @NonNull
  public final RelativeLayout mainRlCardBack;

  @NonNull
  public final TextView tvCarNameBack;

  @NonNull
  public final TextView tvCarTypeNameBack;

  @NonNull
  public final TextView tvFirmwareNowVersion;

  @NonNull
  public final TextView tvFirmwareTipsTitle;

  @NonNull
  public final TextView tvFirmwareUpVersion;

  @NonNull
  public final TextView tvFirmwareUpdate;

  @NonNull
  public final TextView tvPeopleSimCard;

  @NonNull
  public final TextView tvSimCard;

  @NonNull
  public final TextView tvUnbound;

  /**
   * rootView and mainRlCardBack receive the same view from bind, so the card root is reachable
   * through both the getter and the field.
   */
  private CellCardBackBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCarImageBack,
      @NonNull ImageView ivFirmwarebg, @NonNull ImageView ivTurnBack,
      @NonNull RelativeLayout mainRlCardBack, @NonNull TextView tvCarNameBack,
      @NonNull TextView tvCarTypeNameBack, @NonNull TextView tvFirmwareNowVersion,
      @NonNull TextView tvFirmwareTipsTitle, @NonNull TextView tvFirmwareUpVersion,
      @NonNull TextView tvFirmwareUpdate, @NonNull TextView tvPeopleSimCard,
      @NonNull TextView tvSimCard, @NonNull TextView tvUnbound) {
    this.rootView = rootView;
    this.ivCarImageBack = ivCarImageBack;
    this.ivFirmwarebg = ivFirmwarebg;
    this.ivTurnBack = ivTurnBack;
    this.mainRlCardBack = mainRlCardBack;
    this.tvCarNameBack = tvCarNameBack;
    this.tvCarTypeNameBack = tvCarTypeNameBack;
    this.tvFirmwareNowVersion = tvFirmwareNowVersion;
    this.tvFirmwareTipsTitle = tvFirmwareTipsTitle;
    this.tvFirmwareUpVersion = tvFirmwareUpVersion;
    this.tvFirmwareUpdate = tvFirmwareUpdate;
    this.tvPeopleSimCard = tvPeopleSimCard;
    this.tvSimCard = tvSimCard;
    this.tvUnbound = tvUnbound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCardBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCardBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done by hand
    // afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_card_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCardBackBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    // Before each lookup, id is set to that lookup's id, which is the value the shared throw below
    // reports.
    missingId: {
      id = R.id.ivCarImageBack;
      ImageView ivCarImageBack = rootView.findViewById(id);
      if (ivCarImageBack == null) {
        break missingId;
      }

      id = R.id.ivFirmwarebg;
      ImageView ivFirmwarebg = rootView.findViewById(id);
      if (ivFirmwarebg == null) {
        break missingId;
      }

      id = R.id.ivTurnBack;
      ImageView ivTurnBack = rootView.findViewById(id);
      if (ivTurnBack == null) {
        break missingId;
      }

      // The root carries this id itself, so no lookup happens and id is left unchanged. A root
      // that is not a RelativeLayout fails here with ClassCastException, after the image checks
      // and before the text checks.
      RelativeLayout mainRlCardBack = (RelativeLayout) rootView;

      id = R.id.tvCarNameBack;
      TextView tvCarNameBack = rootView.findViewById(id);
      if (tvCarNameBack == null) {
        break missingId;
      }

      id = R.id.tvCarTypeNameBack;
      TextView tvCarTypeNameBack = rootView.findViewById(id);
      if (tvCarTypeNameBack == null) {
        break missingId;
      }

      id = R.id.tvFirmwareNowVersion;
      TextView tvFirmwareNowVersion = rootView.findViewById(id);
      if (tvFirmwareNowVersion == null) {
        break missingId;
      }

      id = R.id.tvFirmwareTipsTitle;
      TextView tvFirmwareTipsTitle = rootView.findViewById(id);
      if (tvFirmwareTipsTitle == null) {
        break missingId;
      }

      id = R.id.tvFirmwareUpVersion;
      TextView tvFirmwareUpVersion = rootView.findViewById(id);
      if (tvFirmwareUpVersion == null) {
        break missingId;
      }

      id = R.id.tvFirmwareUpdate;
      TextView tvFirmwareUpdate = rootView.findViewById(id);
      if (tvFirmwareUpdate == null) {
        break missingId;
      }

      // tvPeopleSimCard and tvSimCard are separate ids, each checked in turn, so either one can be
      // the view reported as missing.
      id = R.id.tvPeopleSimCard;
      TextView tvPeopleSimCard = rootView.findViewById(id);
      if (tvPeopleSimCard == null) {
        break missingId;
      }

      id = R.id.tvSimCard;
      TextView tvSimCard = rootView.findViewById(id);
      if (tvSimCard == null) {
        break missingId;
      }

      id = R.id.tvUnbound;
      TextView tvUnbound = rootView.findViewById(id);
      if (tvUnbound == null) {
        break missingId;
      }

      // This cast repeats the one made for mainRlCardBack, so it cannot fail by this point.
      return new CellCardBackBinding((RelativeLayout) rootView, ivCarImageBack, ivFirmwarebg,
          ivTurnBack, mainRlCardBack, tvCarNameBack, tvCarTypeNameBack, tvFirmwareNowVersion,
          tvFirmwareTipsTitle, tvFirmwareUpVersion, tvFirmwareUpdate, tvPeopleSimCard, tvSimCard,
          tvUnbound);
    }
    // Example: if all three ImageViews are present and tvCarNameBack is absent, id holds
    // R.id.tvCarNameBack here, and the message ends with id/tvCarNameBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
