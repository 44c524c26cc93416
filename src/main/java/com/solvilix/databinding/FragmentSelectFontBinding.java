package com.solvilix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvilix.R;

/**
 * Plain view binding for R.layout.fragment_select_font, the content of SelectFontActivity; its
 * LinearLayoutManager is set in the XML. Views are found by id once, in bind().
 */
public final class FragmentSelectFontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFonts;

  private FragmentSelectFontBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFonts) {
    this.rootView = rootView;
    this.rvFonts = rvFonts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params unless attachToParent is true.
   */
  @NonNull
  public static FragmentSelectFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be the root inflated from fragment_select_font.
   */
  @NonNull
  public static FragmentSelectFontBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.rv_fonts;
      RecyclerView rvFonts = rootView.findViewById(id);
      if (rvFonts == null) {
        break missingId;
      }

      return new FragmentSelectFontBinding((LinearLayout) rootView, rvFonts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
