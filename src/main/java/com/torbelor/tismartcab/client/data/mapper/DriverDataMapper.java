/*
 * Builds fresh DriverEntity objects from two server shapes, copying only the fields each shape
 * carries: the list of drivers near a client request, and the position of one driver. The two
 * paths fill different ids: the person id for nearby drivers and the driver id for the current
 * position. Code that matches these entities against each other or against broadcasts must use the
 * id its source fills.
 */
package com.torbelor.tismartcab.client.data.mapper;

import com.torbelor.tismartcab.client.data.model.response.driver.data.GetCurrentPositionDriverResultData;
import com.torbelor.tismartcab.client.data.model.response.driver.data.GetListNearestRequestClientResultData;
import com.torbelor.tismartcab.client.domain.entities.DriverEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts driver responses into driver entities.
 */
public class DriverDataMapper {

    /**
     * A null list gives an empty list. A nearby driver is known by its person id, the id its
     * position updates carry.
     */
    public List<DriverEntity> transformLstNearestRequestClientResultDataToLstDriverEntity(List<GetListNearestRequestClientResultData> lstNearestRequestClientResultData) {
        // A new list on every call, empty for null or empty input, in the order the server sent.
        List<DriverEntity> lstDriverEntity = new ArrayList<>();
        if (lstNearestRequestClientResultData == null) return lstDriverEntity;
        for (GetListNearestRequestClientResultData nearestRequestClientResultData : lstNearestRequestClientResultData) {
            // Only name, position and rotation are set here. Car and contact fields stay as a new
            // DriverEntity has them.
            DriverEntity driverEntity = new DriverEntity();
            driverEntity.setIdPerson(nearestRequestClientResultData.getIdPerson());
            driverEntity.setFirstName(nearestRequestClientResultData.getFirstName());
            driverEntity.setLastName(nearestRequestClientResultData.getLastName());
            driverEntity.setCurrentLocationLatitude(nearestRequestClientResultData.getCurrentLocationLatitude());
            driverEntity.setCurrentLocationLongitude(nearestRequestClientResultData.getCurrentLocationLongitude());
            driverEntity.setRotation(nearestRequestClientResultData.getRotation());
            lstDriverEntity.add(driverEntity);
        }
        return lstDriverEntity;
    }

    /**
     * Null input gives null. The rotation is kept in whole degrees.
     */
    public DriverEntity transformCurrentPositionDriverResultDataToDriverEntity(GetCurrentPositionDriverResultData currentPositionDriverResultData) {
        if (currentPositionDriverResultData == null) return null;
        DriverEntity driverEntity = new DriverEntity();
        // GetDriverPosition sends this id as "driverid" in its broadcast.
        driverEntity.setIdDriver(currentPositionDriverResultData.getIdDriver());
        driverEntity.setCurrentLocationLatitude(currentPositionDriverResultData.getLatitude());
        driverEntity.setCurrentLocationLongitude(currentPositionDriverResultData.getLongitude());
        // If the value is fractional, the cast truncates it toward zero, e.g. 87.9 becomes 87 and
        // -0.5 becomes 0.
        driverEntity.setRotation((int) currentPositionDriverResultData.getRotation());
        return driverEntity;
    }
}
