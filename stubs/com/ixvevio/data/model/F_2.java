// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its implementers (app.support.TypeDispatcher, app.arrays.ArrayHelper), called members only.
package com.ixvevio.data.model;

/** The typed array operations of the charting library's data model (see SciListUtil); searchMode as SearchMode's code, 1-based. */
public interface F_2 {
    void p(byte[] values, int start, int end, e_2 range);
    void w(short[] values, int start, int end, e_2 range);
    void j(int[] values, int start, int end, e_2 range);
    void d(long[] values, int start, int end, e_2 range);
    void f(float[] values, int start, int end, e_2 range);
    void x(double[] values, int start, int end, e_2 range);
    boolean E(byte[] values, int start, int count);
    boolean I(short[] values, int start, int count);
    boolean t(int start, int count, int[] values);
    boolean z(long[] values, int start, int count);
    boolean g(float[] values, int start, int count);
    boolean q(double[] values, int start, int count);
    int F(byte[] values, int count, boolean isSorted, byte value, int searchMode);
    int D(short[] values, int count, boolean isSorted, short value, int searchMode);
    int s(int[] values, int count, boolean isSorted, int value, int searchMode);
    int l(long[] values, int count, boolean isSorted, long value, int searchMode);
    int u(float[] values, int count, boolean isSorted, float value, int searchMode);
    int h(double[] values, int count, boolean isSorted, double value, int searchMode);
    double G(byte[] values, int start, int count, double tolerance);
    double r(short[] values, int start, int count, double tolerance);
    double i(int[] values, int start, int count, double tolerance);
    double v(long[] values, int start, int count, double tolerance);
    double K(float[] values, int start, int count, double tolerance);
    double o(double[] values, int start, int count, double tolerance);
}
