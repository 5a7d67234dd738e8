/*
 * Immutable value holding one show flag. Equality, hash code and text all depend only on that
 * flag, so two instances with the same flag compare equal.
 */
package app.graph;

public final class ShowFilters extends BaseMeasurementViewModelFragment {
    public final boolean show;

    public ShowFilters(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ShowFilters) && this.show == ((ShowFilters) obj).show);
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        return "ShowFilters(show=" + this.show + ")";
    }
}
