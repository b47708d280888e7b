/*
 * Binds the channel list screen: an empty-state layout, a search field with a clear button,
 * recycler lists for channels and categories, a title and a back button. inflate inflates the
 * layout detached and passes it to bind. bind looks up each view in turn inside a labeled block.
 * It either returns a binding holding all seven views or throws, naming the first id it could not
 * find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.example.screenmirroring.R;
import viewbinding.ViewBinding;

/**
 * Binding for R.layout.activity_channels.
 */
public final class ActivityChannelsBinding implements ViewBinding {
  /**
   * Private, unlike the other fields, so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final AppCompatImageView clearButton;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final RecyclerView channelsRecycler;

  @NonNull
  public final RecyclerView categoriesRecycler;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * Private, so every instance comes from bind and holds views that were all found.
   */
  private ActivityChannelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyLayout,
      @NonNull AppCompatImageView clearButton,
      @NonNull EditText searchEditText,
      @NonNull RecyclerView channelsRecycler,
      @NonNull RecyclerView categoriesRecycler,
      @NonNull TextView titleText,
      @NonNull AppCompatImageView backButton) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.clearButton = clearButton;
    this.searchEditText = searchEditText;
    this.channelsRecycler = channelsRecycler;
    this.categoriesRecycler = categoriesRecycler;
    this.titleText = titleText;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, so attaching the returned root is left to the caller.
    return bind(inflater.inflate(R.layout.activity_channels, null, false));
  }

  @NonNull
  public static ActivityChannelsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still names the view that was missing.
    int id;
    missingId: {
      id = R.id.emptyLayout;
      ConstraintLayout emptyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      // A missing view leaves the block at once, and the later lookups, down to backButton, are
      // skipped.
      if (emptyLayout == null) {
        break missingId;
      }
      id = R.id.clearButton;
      AppCompatImageView clearButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }
      id = R.id.searchEditText;
      EditText searchEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }
      id = R.id.channelsRecycler;
      RecyclerView channelsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (channelsRecycler == null) {
        break missingId;
      }
      id = R.id.categoriesRecycler;
      RecyclerView categoriesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecycler == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.backButton;
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      // Reached only when all seven lookups succeeded. rootView itself is cast to ConstraintLayout
      // here, so a root of another type throws ClassCastException.
      return new ActivityChannelsBinding((ConstraintLayout) rootView, emptyLayout, clearButton, searchEditText, channelsRecycler, categoriesRecycler, titleText, backButton);
    }
    // Turns the failed id into its full resource name for the message. For example, a layout
    // without searchEditText throws after the first two lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
