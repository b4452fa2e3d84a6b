/*
 * Binds the fragment_one_recommend_function layout, a LinearLayout root holding four ImageButtons,
 * into one object with a final field per button. inflate creates the view tree and passes its root
 * to bind. Only bind looks up the children, and it either returns a complete binding or throws, so
 * no field is ever null on a returned instance.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class FragmentOneRecommendFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton fragmentOneAtmosphere;

  @NonNull
  public final ImageButton fragmentOneGirlArea;

  @NonNull
  public final ImageButton fragmentOnePracticalCases;

  @NonNull
  public final ImageButton fragmentOneSceneLib;

  private FragmentOneRecommendFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton fragmentOneAtmosphere, @NonNull ImageButton fragmentOneGirlArea,
      @NonNull ImageButton fragmentOnePracticalCases, @NonNull ImageButton fragmentOneSceneLib) {
    this.rootView = rootView;
    this.fragmentOneAtmosphere = fragmentOneAtmosphere;
    this.fragmentOneGirlArea = fragmentOneGirlArea;
    this.fragmentOnePracticalCases = fragmentOnePracticalCases;
    this.fragmentOneSceneLib = fragmentOneSceneLib;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneRecommendFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes yield no LayoutParams, and the view stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneRecommendFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_one_recommend_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneRecommendFunctionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and stop at the first missing button. For example, if
    // fragment_one_girl_area is absent, the third and fourth lookups never run and the message
    // reports that id.
    missingId: {
      id = R.id.fragment_one_atmosphere;
      ImageButton fragmentOneAtmosphere = rootView.findViewById(id);
      if (fragmentOneAtmosphere == null) {
        break missingId;
      }

      id = R.id.fragment_one_girl_area;
      ImageButton fragmentOneGirlArea = rootView.findViewById(id);
      if (fragmentOneGirlArea == null) {
        break missingId;
      }

      id = R.id.fragment_one_practical_cases;
      ImageButton fragmentOnePracticalCases = rootView.findViewById(id);
      if (fragmentOnePracticalCases == null) {
        break missingId;
      }

      id = R.id.fragment_one_scene_lib;
      ImageButton fragmentOneSceneLib = rootView.findViewById(id);
      if (fragmentOneSceneLib == null) {
        break missingId;
      }

      // The cast succeeds only if the root passed in is a LinearLayout; calling bind on any other
      // view type throws ClassCastException.
      return new FragmentOneRecommendFunctionBinding((LinearLayout) rootView,
          fragmentOneAtmosphere, fragmentOneGirlArea, fragmentOnePracticalCases,
          fragmentOneSceneLib);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
