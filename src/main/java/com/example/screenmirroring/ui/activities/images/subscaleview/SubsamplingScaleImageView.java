package com.example.screenmirroring.ui.activities.images.subscaleview;

import android.content.Context;
import android.util.AttributeSet;

/** The zoomable image view the bindings name: the served subsampling-scale-image-view library under the app's package. */
public class SubsamplingScaleImageView extends com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView {

  public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Shows the image read from source's uri. */
  public final void setImage(UriImageSource.UriImageSource source) {
    setImage(com.davemorrissey.labs.subscaleview.ImageSource.uri(source.getUri()));
  }
}
