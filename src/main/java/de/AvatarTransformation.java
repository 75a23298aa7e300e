package de;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/** Avatars are shown round. */
public class AvatarTransformation extends CircleCrop {
}
