/*
 * Indexes a fixed array, so 2 gives R.drawable.avatar_2; a number below 0 or above 3 throws
 * ArrayIndexOutOfBoundsException.
 */
package com.vellalor.perrankana.esecretsantapp.utilities;

import com.vellalor.perrankana.esecretsantapp.R;

/**
 * Maps an avatar number, 0 to 3 as SantaDialog picks it, to its drawable.
 */
public class AvatarUtility {
    private static final int[] AVATARS = {
            R.drawable.avatar_0, R.drawable.avatar_1, R.drawable.avatar_2, R.drawable.avatar_3};

    public static int getRAvatarID(int avatarId) {
        return AVATARS[avatarId];
    }
}
