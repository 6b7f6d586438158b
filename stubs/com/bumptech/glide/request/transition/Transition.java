// Stand-in for Glide's Transition: the app only passes it through (always null here).
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
