// Stand-in for the Play services tasks library's failure listener (com.google.android.gms.tasks.OnFailureListener): the handler and the method channel result it answers through.
package com.google.android.gms.tasks;

public final class OnFailureListener {
  public final Object handler;
  public final Object result;

  public OnFailureListener(Object handler, int kind, Object result) {
    this.handler = handler;
    this.result = result;
  }
}
