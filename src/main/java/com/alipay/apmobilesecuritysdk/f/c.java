package com.alipay.apmobilesecuritysdk.f;

final class c
  implements Runnable
{
  final b a;
  
  c(b outer)
  {
    a = outer;
  }
  
  // Runs and removes queued tasks until the queue is empty, then notifies the owner.
  @Override
  public final void run()
  {
    try
    {
      android.os.Process.setThreadPriority(0);
      while (!a.c.isEmpty())
      {
        Runnable runnable = (Runnable)a.c.get(0);
        a.c.remove(0);
        if (runnable != null) {
          runnable.run();
        }
      }
      return;
    }
    catch (Exception e) {}finally
    {
      b.access$11000(a);
    }
  }
}
