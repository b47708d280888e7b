/*
 * Inflates the title layout and keeps only its root and the name text view, tagging the binding as
 * variant 2. inflate still requires seven child ids, checked in a fixed order, and throws a
 * NullPointerException naming the resource of the first id that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;
import com.example.screenmirroring.R;

import viewbinding.ViewBinding;

public final class TitleBinding implements ViewBinding {
  // Which layout this binding was built from.
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * The variant is stored as given; inflate passes 2.
   */
  public TitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the caller must attach the returned root.
    View root = inflater.inflate(R.layout.title, null, false);
    // id is set before each lookup, so when the block ends without returning, it names the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.back;
      // back, crown, lang, paddingHorizontal, text and text2 only have to be present; none of them
      // is stored.
      AppCompatImageView back = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.back);
      if (back != null) {
        id = R.id.crown;
        AppCompatImageView crown = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.crown);
        if (crown != null) {
          id = R.id.lang;
          AppCompatImageView lang = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.lang);
          if (lang != null) {
            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(root, R.id.name);
            if (name != null) {
              id = R.id.paddingHorizontal;
              Guideline paddingHorizontal = (Guideline) ViewBindings.findChildViewById(root, R.id.paddingHorizontal);
              if (paddingHorizontal != null) {
                id = R.id.text;
                TextView text = (TextView) ViewBindings.findChildViewById(root, R.id.text);
                if (text != null) {
                  id = R.id.text2;
                  TextView text2 = (TextView) ViewBindings.findChildViewById(root, R.id.text2);
                  if (text2 != null) {
                    // The name view is stored as title. A layout that has name but lacks text2
                    // still fails, with id left at R.id.text2.
                    return new TitleBinding((ConstraintLayout) root, name, 2);
                  }
                }
              }
            }
          }
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
