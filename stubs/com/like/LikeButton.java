// Stand-in for LikeButton (not served here): a toggle image; its layout's drawable shows the
// liked state through the activated state.
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class LikeButton extends ImageView implements View.OnClickListener {
    OnLikeListener listener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.listener = listener;
    }

    /** No listener call. */
    public void setLiked(Boolean liked) {
        setActivated(liked);
    }

    @Override
    public void onClick(View v) {
        // Toggles without the library's animation.
        setActivated(!isActivated());
        if (listener != null) {
            if (isActivated()) {
                listener.liked(this);
            } else {
                listener.unLiked(this);
            }
        }
    }
}
