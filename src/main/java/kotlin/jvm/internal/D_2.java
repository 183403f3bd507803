package kotlin.jvm.internal;

public class D_2 implements java.io.Serializable { public boolean element; }
