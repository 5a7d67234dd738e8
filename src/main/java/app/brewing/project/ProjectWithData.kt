package app.brewing.project

import app.ble.coroutines.MeasurementSettingsRepository
import app.measure.core.MeasureUnitFactory
import app.util.ValuePair
import java.util.Calendar

data class ProjectWithData(
    /**
     * Domyślne dane dotyczące projektu
     *
     */
    val project: ZenmeVanEntity,
    /**
     * Zebrane pomiary ciężaru właściwego projektu
     *
     */
    val data: ArrayList<ProjectData>,
    /**
     * Wybrany ciężar właściwy brzeczki początkowej
     *
     */
    private val originalGravity: ProjectData?,
    /**
     * Wybrany ciężar właściwy brzeczki końcowej
     *
     */
    private val finalGravity: ProjectData?,
    /**
     * ABV - dane o zawartości alkoholu etanolowego w produkcie
     *
     */
    val abvReadings: ArrayList<AbvReading>,
    /**
     * Powiązany przepis z projektem
     *
     */
    private val recipe: Recipe?,
    /**
     * Powiązane z projektem asocjacje instrumentów
     *
     */
    val instrumentAssociations: ArrayList<InstrumentAssociation>?,
) {
    /**
     * Metoda formatująca gęstości brzeczki; brzeczka końcowa zawsze bierze za bazę brzeczkę początkową
     *
     * @param dataStoreRepository: Data store for measurement settings
     * @param measureUnitsFactory: Factory for measure units
     * @return . ValuePair<String, String>?
     */
    fun formatGravities(
        dataStoreRepository: MeasurementSettingsRepository,
        measureUnitsFactory: MeasureUnitFactory
    ): ValuePair<String, String>? {
        // With no original gravity, either unset or deleted, there is no base, so no pair is
        // returned.
        val originalGravity = getOriginalGravity() ?: return null
        // Without a chosen final gravity, the newest non-deleted reading is used. For example,
        // readings created at 100 and 200 give 200. With no readings the result is null.
        val finalGravity = getFinalGravity() ?: getSortedGravityReadings().firstOrNull()
        ?: return null

        val originalGravityMeasure = originalGravity.formatMeasuredValue(
            null,
            project,
            measureUnitsFactory,
            dataStoreRepository,
            null
        )
        // Only the final value is formatted against the original; the original itself passes null
        // as its base.
        val finalGravityMeasure = finalGravity.formatMeasuredValue(
            originalGravity,
            project,
            measureUnitsFactory,
            dataStoreRepository,
            null
        )
        return ValuePair(originalGravityMeasure, finalGravityMeasure)
    }

    /**
     * Metoda zwracająca ilość dni fermentacji
     *
     * @return [Int]
     */
    fun getFermentationDays(): Int{
        val originalGravity = getOriginalGravity() ?: return 0
        val start = originalGravity.createdAt
        // While no final gravity is chosen, the count runs up to the current time.
        val end = getFinalGravity()?.createdAt ?: Calendar.getInstance().timeInMillis
        // Whole days are truncated, then 1 is added so the start day counts. Start 0 and end at 36
        // h gives 1 + 1 = 2; a same-day end gives 1.
        return (((end - start) / 86400000).toInt() + 1)
    }
    /**
     * Metoda zwracająca posortowaną listę z pomiarami ABV
     *
     * @return [List]
     */
    fun getSortedAbvReadings(): List<AbvReading> {
        // Deleted readings are dropped, and the rest is ordered newest first.
        return abvReadings
            .filter { !it.isDeleted() }
            .sortedByDescending { it.createdAt }
    }

    fun getFinalGravity() = finalGravity?.takeIf { !it.isDeleted() }

    /** The newest recording that isn't deleted (written from its caller, RecordingsViewModel). */
    fun latestProjectData(): ProjectData? = data.filter { !it.isDeleted() }.maxByOrNull { it.createdAt }

    /**
     * Metoda znajdująca asocjację instrumentu na podstawie czasu pomiaru ciężaru końcowego
     *
     * @return [InstrumentAssociation]
     */
    fun findInstrumentAssociations() = instrumentAssociations?.let { InstrumentAssociation.activeAt(it, getFinalGravity()?.createdAt) }

    /**
     * This compares the raw originalGravity, finalGravity and recipe, not the filtered getters, so
     * a deleted selection still affects equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ProjectWithData) return false

        if (project != other.project) return false
        if (data != other.data) return false
        if (originalGravity != other.originalGravity) return false
        if (finalGravity != other.finalGravity) return false
        if (abvReadings != other.abvReadings) return false
        if (recipe != other.recipe) return false
        if (instrumentAssociations != other.instrumentAssociations) return false

        return true
    }

    fun getOriginalGravity() = originalGravity?.takeIf { !it.isDeleted() }

    /**
     * The list is ordered newest first, so formatGravities' firstOrNull picks the latest reading.
     */
    fun getSortedGravityReadings(): List<ProjectData> = data
        .filter { !it.isDeleted() }
        .sortedByDescending { it.createdAt }

    fun getRecipe() = recipe?.takeIf { !it.isDeleted }
}
