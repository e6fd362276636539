// Stand-in for the hot-patch library: runs a method through a loaded patch that takes it over.
package com.meituan.robust;

public class PatchProxy {
    public boolean isSupported;

    public static PatchProxy proxy(Object[] args, Object current, ChangeQuickRedirect redirect, boolean isStatic, String methodName, Class[] paramTypes, Class returnType) {
        PatchProxy result = new PatchProxy();
        result.isSupported = redirect != null && redirect.takeOver(current, methodName, args);
        return result;
    }
}
