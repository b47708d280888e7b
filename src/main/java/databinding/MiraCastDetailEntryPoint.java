/*
 * Inflates or wraps the activity_mirror view tree and resolves its two required children, the
 * included toolbar card and the fragment container, so screens can use fields instead of repeated
 * findViewById calls. inflate builds the tree and passes it to bind. bind looks each ID up and
 * fails fast on the first one missing, and only then calls the private constructor, so a built
 * instance never holds a missing view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;
import app.databinding.CardItemBinding;
import com.example.screenmirroring.R;
import viewbinding.ViewBinding;

/**
 * Binding for R.layout.activity_mirror, the browser and direct mirroring screens: the toolbar
 * card and the container the mirroring fragment goes in.
 */
public final class MiraCastDetailEntryPoint implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardItemBinding content;

  @NonNull
  public final FragmentContainerView selvirelEntryFragmentContainerView;

  /**
   * Private, so bind is the only way in; the constructor relies on bind's null checks and stores
   * the references as given.
   */
  private MiraCastDetailEntryPoint(@NonNull ConstraintLayout rootView,
      @NonNull CardItemBinding content,
      @NonNull FragmentContainerView selvirelEntryFragmentContainerView) {
    this.rootView = rootView;
    this.content = content;
    this.selvirelEntryFragmentContainerView = selvirelEntryFragmentContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiraCastDetailEntryPoint inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_mirror, null, false));
  }

  @NonNull
  public static MiraCastDetailEntryPoint bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return with id still holding the ID just tried, so the exception
    // below names the first missing view. Lookups run in a fixed order.
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.selvirelEntryFragmentContainerView;
      FragmentContainerView container = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      return new MiraCastDetailEntryPoint((ConstraintLayout) rootView, CardItemBinding.bind(content),
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
