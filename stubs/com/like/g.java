// Stand-in for LikeButton's OnLikeListener.
package com.like;

public interface g {
    /** liked */
    void a(LikeButton likeButton);

    /** unLiked */
    void b(LikeButton likeButton);
}
