package com.jalrezo.masterapp.data.db.dao;

import androidx.collection.ArrayMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Written from its caller, ProjectDataDaoImpl: the batch that Room's RelationUtil hands back when a relation has
 * more than 999 keys, loaded again by the DAO's loader of the same kind (0 labels, 1 additional values, 2 projects,
 * any other the kinds of additional values).
 */
public final class RelationFetchCallback implements Function1<ArrayMap, Unit> {
    private final ProjectDataDaoImpl dao;
    private final int kind;

    public RelationFetchCallback(ProjectDataDaoImpl dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public Unit invoke(ArrayMap map) {
        switch (kind) {
            case 0:
                dao.__fetchRelationshipRecordingLabelAsorgJalrezoMasterappDataModelLocalRecordingLabel(map);
                break;
            case 1:
                dao.__fetchRelationshipRecordingAdditionalValueAsorgJalrezoMasterappDataDbEntityRecordingAdditionalValue(map);
                break;
            case 2:
                dao.__fetchRelationshipProjectAsorgJalrezoMasterappDataModelLocalProject(map);
                break;
            default:
                dao.__fetchRelationshipRecordingValueDefinitionAsorgJalrezoMasterappDataDbEntityRecordingValueDefinition(map);
                break;
        }
        return Unit.INSTANCE;
    }
}
