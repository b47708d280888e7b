/*
 * Wraps the inflated feedback layout in one object whose final fields point at a header include, a
 * list, two text inputs, an image button and a submit button. inflate creates the view tree and
 * hands its root to bind. bind looks up the six required children by id in a fixed order and calls
 * the private constructor only when all of them are found; otherwise it throws, naming the first
 * absent id. The binding holds view references and no other state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.example.screenmirroring.R;
import com.google.android.material.button.MaterialButton;
import viewbinding.ViewBinding;

/**
 * Binding for R.layout.activity_feed_back.
 */
public final class ActivityFeedBackBinding implements ViewBinding {
  /**
   * Set once from the root that bind receives and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderBarBinding headerBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText feedbackEditText;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final AppCompatImageView addSsBtn;

  @NonNull
  public final MaterialButton submitBtn;

  private ActivityFeedBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderBarBinding headerBinding,
      @NonNull RecyclerView recyclerView,
      @NonNull EditText feedbackEditText,
      @NonNull EditText messageInput,
      @NonNull AppCompatImageView addSsBtn,
      @NonNull MaterialButton submitBtn) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.recyclerView = recyclerView;
    this.feedbackEditText = feedbackEditText;
    this.messageInput = messageInput;
    this.addSsBtn = addSsBtn;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the returned root is detached, so the caller must attach getRoot()
    // itself.
    return bind(inflater.inflate(R.layout.activity_feed_back, null, false));
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break out of this labeled block leaves the
    // failing one for the message below.
    missingId: {
      id = R.id.headerBinding;
      View headerBindingView = ViewBindings.findChildViewById(rootView, id);
      if (headerBindingView == null) {
        break missingId;
      }
      // The found view is the root of an included header, so it is wrapped in its own binding
      // instead of being stored as a plain View.
      HeaderBarBinding headerBinding = HeaderBarBinding.bind(headerBindingView);
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.feedbackEditText;
      EditText feedbackEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (feedbackEditText == null) {
        break missingId;
      }
      id = R.id.messageInput;
      EditText messageInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }
      id = R.id.addSsBtn;
      AppCompatImageView addSsBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (addSsBtn == null) {
        break missingId;
      }
      id = R.id.submitBtn;
      MaterialButton submitBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }
      // If the layout's top element is not a ConstraintLayout, this cast throws ClassCastException
      // rather than the missing-view exception.
      return new ActivityFeedBackBinding((ConstraintLayout) rootView, headerBinding, recyclerView, feedbackEditText, messageInput, addSsBtn, submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if submitBtn is absent, the five earlier lookups succeed, id is R.id.submitBtn, and
    // the message ends with its resource name in package:id/submitBtn form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
