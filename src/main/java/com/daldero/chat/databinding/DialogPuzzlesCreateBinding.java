/*
 * Binds the dialog_puzzles_create layout: a RelativeLayout root, bottomLayout, four TextViews
 * (puzzle_content, puzzle_page_title, puzzle_tip, puzzle_title) and the share_task_cancel_ivbtn
 * ImageButton. The inflate overloads create the view tree and hand it to bind. bind resolves six
 * ids one after another and returns a binding only if every lookup succeeds; the first miss ends
 * the search with a NullPointerException.
 */
package com.daldero.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldero.chat.R;

public final class DialogPuzzlesCreateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView puzzleContent;

  @NonNull
  public final TextView puzzlePageTitle;

  @NonNull
  public final TextView puzzleTip;

  @NonNull
  public final TextView puzzleTitle;

  @NonNull
  public final ImageButton shareTaskCancelIvbtn;

  /**
   * Takes seven views in the same order bind finds them; every argument has been null-checked
   * before this is called.
   */
  private DialogPuzzlesCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView puzzleContent,
      @NonNull TextView puzzlePageTitle, @NonNull TextView puzzleTip,
      @NonNull TextView puzzleTitle, @NonNull ImageButton shareTaskCancelIvbtn) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.puzzleContent = puzzleContent;
    this.puzzlePageTitle = puzzlePageTitle;
    this.puzzleTip = puzzleTip;
    this.puzzleTitle = puzzleTitle;
    this.shareTaskCancelIvbtn = shareTaskCancelIvbtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPuzzlesCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the caller receives an unattached root to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPuzzlesCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated root is returned rather than the parent; attaching
    // happens separately just below.
    View root = inflater.inflate(R.layout.dialog_puzzles_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPuzzlesCreateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    // With six lookups, a layout that lacks both puzzle_tip and puzzle_title fails at puzzle_tip,
    // since the checks stop at the first null and id was last set to puzzle_tip.
    missingId: {
      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.puzzle_content;
      TextView puzzleContent = rootView.findViewById(id);
      if (puzzleContent == null) {
        break missingId;
      }

      id = R.id.puzzle_page_title;
      TextView puzzlePageTitle = rootView.findViewById(id);
      if (puzzlePageTitle == null) {
        break missingId;
      }

      id = R.id.puzzle_tip;
      TextView puzzleTip = rootView.findViewById(id);
      if (puzzleTip == null) {
        break missingId;
      }

      id = R.id.puzzle_title;
      TextView puzzleTitle = rootView.findViewById(id);
      if (puzzleTitle == null) {
        break missingId;
      }

      id = R.id.share_task_cancel_ivbtn;
      ImageButton shareTaskCancelIvbtn = rootView.findViewById(id);
      if (shareTaskCancelIvbtn == null) {
        break missingId;
      }

      return new DialogPuzzlesCreateBinding((RelativeLayout) rootView, bottomLayout, puzzleContent,
          puzzlePageTitle, puzzleTip, puzzleTitle, shareTaskCancelIvbtn);
    }
    // getResourceName turns the numeric id saved before the break into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
