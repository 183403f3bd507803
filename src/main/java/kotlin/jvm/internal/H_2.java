package kotlin.jvm.internal;

public class H_2 implements java.io.Serializable { public Object element; }
