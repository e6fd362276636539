// Stand-in for the hot-patch library: a loaded patch.
package com.meituan.robust;

public interface ChangeQuickRedirect {
    boolean takeOver(Object current, String methodName, Object[] args);
}
