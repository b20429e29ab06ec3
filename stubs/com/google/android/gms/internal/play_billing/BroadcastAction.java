// Stand-in for the Play billing library's broadcast-action enum: only the constant this app uses.
package com.google.android.gms.internal.play_billing;

public enum BroadcastAction { BROADCAST_ACTION_UNSPECIFIED }
