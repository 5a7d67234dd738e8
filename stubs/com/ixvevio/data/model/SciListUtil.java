// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers (app.support.TypeDispatcher's kinds delegate here; app.arrays.ArrayHelper holds the
// same operations inlined), called members only.
package com.ixvevio.data.model;

/**
 * The charting library's typed array operations: the min and max of [start, end), whether [start, start + count)
 * never decreases, the index of a value among the first count values in a search mode, and the spacing of
 * [start, start + count) (negated once two neighbouring steps differ by more than the tolerance).
 */
public final class SciListUtil {
    private SciListUtil() {
    }

    public static Comparable[] r(byte[] values, int start, int end) {
        byte min = Byte.MAX_VALUE;
        byte max = Byte.MIN_VALUE;
        for (int i = start; i < end; i++) {
            if (values[i] < min) min = values[i];
            if (values[i] > max) max = values[i];
        }
        return new Comparable[] {min, max};
    }

    public static boolean t(byte[] values, int start, int count) {
        for (int i = start + 1; i < start + count; i++) {
            if (values[i] < values[i - 1]) return false;
        }
        return true;
    }

    public static int s(byte[] values, int count, boolean isSorted, byte value, SearchMode mode) {
        if (!isSorted) {
            if (mode == SearchMode.Exact) {
                for (int i = 0; i < count; i++) if (values[i] == value) return i;
                return -1;
            }
            if (mode != SearchMode.Nearest) throw new UnsupportedOperationException("Unsupported search mode for unsorted data");
            int nearest = -1;
            double best = Double.MAX_VALUE;
            for (int i = 0; i < count; i++) {
                double gap = Math.abs((double) values[i] - (double) value);
                if (gap < best) {
                    best = gap;
                    nearest = i;
                }
            }
            return nearest;
        }
        if (count == 0) return -1;
        if (value < values[0]) return mode == SearchMode.Exact ? -1 : 0;
        if (value == values[0]) return 0;
        int last = count - 1;
        if (value == values[last]) return last;
        if (value > values[last]) return mode == SearchMode.Exact ? -1 : last;
        int low = 0;
        int high = last;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (values[mid] < value) low = mid + 1;
            else if (values[mid] > value) high = mid - 1;
            else return mid;
        }
        // Here high is the element just below value and low the one just above.
        switch (mode) {
            case Exact:
                return -1;
            case Nearest:
                return (double) value - (double) values[high] >= (double) values[low] - (double) value ? low : high;
            case RoundDown:
                return high;
            default:
                return low;
        }
    }

    public static double u(byte[] values, int start, int count, double tolerance) {
        if (count <= 1) return 1.0;
        if (count == 2) return Math.abs((double) values[start] - (double) values[start + 1]);
        double previous = values[start + 1];
        double step = previous - values[start];
        for (int i = start + 2; i < start + count; i++) {
            double nextStep = values[i] - previous;
            if (Math.abs(step - nextStep) > tolerance) return -Math.abs(step);
            step = nextStep;
            previous = values[i];
        }
        return Math.abs(step);
    }

    public static Comparable[] n(short[] values, int start, int end) {
        short min = Short.MAX_VALUE;
        short max = Short.MIN_VALUE;
        for (int i = start; i < end; i++) {
            if (values[i] < min) min = values[i];
            if (values[i] > max) max = values[i];
        }
        return new Comparable[] {min, max};
    }

    public static boolean p(short[] values, int start, int count) {
        for (int i = start + 1; i < start + count; i++) {
            if (values[i] < values[i - 1]) return false;
        }
        return true;
    }

    public static int o(short[] values, int count, boolean isSorted, short value, SearchMode mode) {
        if (!isSorted) {
            if (mode == SearchMode.Exact) {
                for (int i = 0; i < count; i++) if (values[i] == value) return i;
                return -1;
            }
            if (mode != SearchMode.Nearest) throw new UnsupportedOperationException("Unsupported search mode for unsorted data");
            int nearest = -1;
            double best = Double.MAX_VALUE;
            for (int i = 0; i < count; i++) {
                double gap = Math.abs((double) values[i] - (double) value);
                if (gap < best) {
                    best = gap;
                    nearest = i;
                }
            }
            return nearest;
        }
        if (count == 0) return -1;
        if (value < values[0]) return mode == SearchMode.Exact ? -1 : 0;
        if (value == values[0]) return 0;
        int last = count - 1;
        if (value == values[last]) return last;
        if (value > values[last]) return mode == SearchMode.Exact ? -1 : last;
        int low = 0;
        int high = last;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (values[mid] < value) low = mid + 1;
            else if (values[mid] > value) high = mid - 1;
            else return mid;
        }
        // Here high is the element just below value and low the one just above.
        switch (mode) {
            case Exact:
                return -1;
            case Nearest:
                return (double) value - (double) values[high] >= (double) values[low] - (double) value ? low : high;
            case RoundDown:
                return high;
            default:
                return low;
        }
    }

    public static double q(short[] values, int start, int count, double tolerance) {
        if (count <= 1) return 1.0;
        if (count == 2) return Math.abs((double) values[start] - (double) values[start + 1]);
        double previous = values[start + 1];
        double step = previous - values[start];
        for (int i = start + 2; i < start + count; i++) {
            double nextStep = values[i] - previous;
            if (Math.abs(step - nextStep) > tolerance) return -Math.abs(step);
            step = nextStep;
            previous = values[i];
        }
        return Math.abs(step);
    }

    public static Comparable[] j(int start, int end, int[] values) {
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (int i = start; i < end; i++) {
            if (values[i] < min) min = values[i];
            if (values[i] > max) max = values[i];
        }
        return new Comparable[] {min, max};
    }

    public static boolean l(int start, int count, int[] values) {
        for (int i = start + 1; i < start + count; i++) {
            if (values[i] < values[i - 1]) return false;
        }
        return true;
    }

    public static int k(int[] values, int count, boolean isSorted, int value, SearchMode mode) {
        if (!isSorted) {
            if (mode == SearchMode.Exact) {
                for (int i = 0; i < count; i++) if (values[i] == value) return i;
                return -1;
            }
            if (mode != SearchMode.Nearest) throw new UnsupportedOperationException("Unsupported search mode for unsorted data");
            int nearest = -1;
            double best = Double.MAX_VALUE;
            for (int i = 0; i < count; i++) {
                double gap = Math.abs((double) values[i] - (double) value);
                if (gap < best) {
                    best = gap;
                    nearest = i;
                }
            }
            return nearest;
        }
        if (count == 0) return -1;
        if (value < values[0]) return mode == SearchMode.Exact ? -1 : 0;
        if (value == values[0]) return 0;
        int last = count - 1;
        if (value == values[last]) return last;
        if (value > values[last]) return mode == SearchMode.Exact ? -1 : last;
        int low = 0;
        int high = last;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (values[mid] < value) low = mid + 1;
            else if (values[mid] > value) high = mid - 1;
            else return mid;
        }
        // Here high is the element just below value and low the one just above.
        switch (mode) {
            case Exact:
                return -1;
            case Nearest:
                return (double) value - (double) values[high] >= (double) values[low] - (double) value ? low : high;
            case RoundDown:
                return high;
            default:
                return low;
        }
    }

    public static double m(int[] values, int start, int count, double tolerance) {
        if (count <= 1) return 1.0;
        if (count == 2) return Math.abs((double) values[start] - (double) values[start + 1]);
        double previous = values[start + 1];
        double step = previous - values[start];
        for (int i = start + 2; i < start + count; i++) {
            double nextStep = values[i] - previous;
            if (Math.abs(step - nextStep) > tolerance) return -Math.abs(step);
            step = nextStep;
            previous = values[i];
        }
        return Math.abs(step);
    }

    public static Comparable[] e(long[] values, int start, int end) {
        long min = Long.MAX_VALUE;
        long max = Long.MIN_VALUE;
        for (int i = start; i < end; i++) {
            if (values[i] < min) min = values[i];
            if (values[i] > max) max = values[i];
        }
        return new Comparable[] {min, max};
    }

    public static boolean h(long[] values, int start, int count) {
        for (int i = start + 1; i < start + count; i++) {
            if (values[i] < values[i - 1]) return false;
        }
        return true;
    }

    public static int g(long[] values, int count, boolean isSorted, long value, SearchMode mode) {
        if (!isSorted) {
            if (mode == SearchMode.Exact) {
                for (int i = 0; i < count; i++) if (values[i] == value) return i;
                return -1;
            }
            if (mode != SearchMode.Nearest) throw new UnsupportedOperationException("Unsupported search mode for unsorted data");
            int nearest = -1;
            double best = Double.MAX_VALUE;
            for (int i = 0; i < count; i++) {
                double gap = Math.abs((double) values[i] - (double) value);
                if (gap < best) {
                    best = gap;
                    nearest = i;
                }
            }
            return nearest;
        }
        if (count == 0) return -1;
        if (value < values[0]) return mode == SearchMode.Exact ? -1 : 0;
        if (value == values[0]) return 0;
        int last = count - 1;
        if (value == values[last]) return last;
        if (value > values[last]) return mode == SearchMode.Exact ? -1 : last;
        int low = 0;
        int high = last;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (values[mid] < value) low = mid + 1;
            else if (values[mid] > value) high = mid - 1;
            else return mid;
        }
        // Here high is the element just below value and low the one just above.
        switch (mode) {
            case Exact:
                return -1;
            case Nearest:
                return (double) value - (double) values[high] >= (double) values[low] - (double) value ? low : high;
            case RoundDown:
                return high;
            default:
                return low;
        }
    }

    public static double i(long[] values, int start, int count, double tolerance) {
        if (count <= 1) return 1.0;
        if (count == 2) return Math.abs((double) values[start] - (double) values[start + 1]);
        double previous = values[start + 1];
        double step = previous - values[start];
        for (int i = start + 2; i < start + count; i++) {
            double nextStep = values[i] - previous;
            if (Math.abs(step - nextStep) > tolerance) return -Math.abs(step);
            step = nextStep;
            previous = values[i];
        }
        return Math.abs(step);
    }

    public static Comparable[] a(float[] values, int start, int end) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (int i = start; i < end; i++) {
            if (values[i] < min) min = values[i];
            if (values[i] > max) max = values[i];
        }
        return new Comparable[] {min, max};
    }

    public static boolean c(float[] values, int start, int count) {
        for (int i = start + 1; i < start + count; i++) {
            if (values[i] < values[i - 1]) return false;
        }
        return true;
    }

    public static int b(float[] values, int count, boolean isSorted, float value, SearchMode mode) {
        if (!isSorted) {
            if (mode == SearchMode.Exact) {
                for (int i = 0; i < count; i++) if (values[i] == value) return i;
                return -1;
            }
            if (mode != SearchMode.Nearest) throw new UnsupportedOperationException("Unsupported search mode for unsorted data");
            int nearest = -1;
            double best = Double.MAX_VALUE;
            for (int i = 0; i < count; i++) {
                double gap = Math.abs((double) values[i] - (double) value);
                if (gap < best) {
                    best = gap;
                    nearest = i;
                }
            }
            return nearest;
        }
        if (count == 0) return -1;
        if (value < values[0]) return mode == SearchMode.Exact ? -1 : 0;
        if (value == values[0]) return 0;
        int last = count - 1;
        if (value == values[last]) return last;
        if (value > values[last]) return mode == SearchMode.Exact ? -1 : last;
        int low = 0;
        int high = last;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (values[mid] < value) low = mid + 1;
            else if (values[mid] > value) high = mid - 1;
            else return mid;
        }
        // Here high is the element just below value and low the one just above.
        switch (mode) {
            case Exact:
                return -1;
            case Nearest:
                return (double) value - (double) values[high] >= (double) values[low] - (double) value ? low : high;
            case RoundDown:
                return high;
            default:
                return low;
        }
    }

    public static double d(float[] values, int start, int count, double tolerance) {
        if (count <= 1) return 1.0;
        if (count == 2) return Math.abs((double) values[start] - (double) values[start + 1]);
        double previous = values[start + 1];
        double step = previous - values[start];
        for (int i = start + 2; i < start + count; i++) {
            double nextStep = values[i] - previous;
            if (Math.abs(step - nextStep) > tolerance) return -Math.abs(step);
            step = nextStep;
            previous = values[i];
        }
        return Math.abs(step);
    }

    public static Comparable[] f(double[] values, int start, int end) {
        double min = Double.MAX_VALUE;
        double max = -Double.MAX_VALUE;
        for (int i = start; i < end; i++) {
            if (values[i] < min) min = values[i];
            if (values[i] > max) max = values[i];
        }
        return new Comparable[] {min, max};
    }

    public static boolean w(double[] values, int start, int count) {
        for (int i = start + 1; i < start + count; i++) {
            if (values[i] < values[i - 1]) return false;
        }
        return true;
    }

    public static int v(double[] values, int count, boolean isSorted, double value, SearchMode mode) {
        if (!isSorted) {
            if (mode == SearchMode.Exact) {
                for (int i = 0; i < count; i++) if (values[i] == value) return i;
                return -1;
            }
            if (mode != SearchMode.Nearest) throw new UnsupportedOperationException("Unsupported search mode for unsorted data");
            int nearest = -1;
            double best = Double.MAX_VALUE;
            for (int i = 0; i < count; i++) {
                double gap = Math.abs(values[i] - value);
                if (gap < best) {
                    best = gap;
                    nearest = i;
                }
            }
            return nearest;
        }
        if (count == 0) return -1;
        if (value < values[0]) return mode == SearchMode.Exact ? -1 : 0;
        if (value == values[0]) return 0;
        int last = count - 1;
        if (value == values[last]) return last;
        if (value > values[last]) return mode == SearchMode.Exact ? -1 : last;
        int low = 0;
        int high = last;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (values[mid] < value) low = mid + 1;
            else if (values[mid] > value) high = mid - 1;
            else return mid;
        }
        // Here high is the element just below value and low the one just above.
        switch (mode) {
            case Exact:
                return -1;
            case Nearest:
                return value - values[high] >= values[low] - value ? low : high;
            case RoundDown:
                return high;
            default:
                return low;
        }
    }

    public static double x(double[] values, int start, int count, double tolerance) {
        if (count <= 1) return 1.0;
        if (count == 2) return Math.abs(values[start] - values[start + 1]);
        double previous = values[start + 1];
        double step = previous - values[start];
        for (int i = start + 2; i < start + count; i++) {
            double nextStep = values[i] - previous;
            if (Math.abs(step - nextStep) > tolerance) return -Math.abs(step);
            step = nextStep;
            previous = values[i];
        }
        return Math.abs(step);
    }
}
