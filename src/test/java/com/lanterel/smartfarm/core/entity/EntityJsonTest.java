/*
 * Checks that LoganSquare parsing and serialization of several DTOs, and the mapstruct mappers
 * that turn DTOs into stored models, keep field values intact. Each test builds a JSON string or
 * an object, runs it through parse, serialize or a mapper, and asserts on the resulting fields or
 * on the written text. The tests share no state and can run in any order.
 */
package com.lanterel.smartfarm.core.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.lanterel.smartfarm.core.entity.dto.AgroChemicalDetailsDTO;
import com.lanterel.smartfarm.core.entity.dto.FarmerDTO;
import com.lanterel.smartfarm.core.entity.dto.SurveyFormAttributeMasterDTO;
import com.lanterel.smartfarm.core.entity.metadata.ContentDTO;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IAgroChemicalDetailsDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IFarmersDTOToModel;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.modules.accounts.DisbursementRequestItemObj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EntityJsonTest {

    /** A farmers page as the server sends it, parsed and mapped to models the way the sync does. */
    @Test
    public void farmersPageParsesAndMapsToModels() throws Exception {
        // The page carries one farmer plus the paging fields. The last flag, totalElements and
        // each farmer field are asserted below, so changing a value here means changing its
        // assertion too.
        String page = "{\"content\":[{\"farmerId\":7,\"firstName\":\"Asha\",\"farmerCode\":\"F-007\","
                + "\"village\":\"Hill\",\"age\":41,\"mobileNumber\":\"5550100\",\"active\":true,\"createdBy\":3}],"
                + "\"last\":true,\"totalElements\":1,\"totalPages\":1,\"numberOfElements\":1}";

        // The anonymous ParameterizedType subclass keeps the generic argument FarmerDTO at
        // runtime, so LoganSquare knows the element type of content. Passing ContentDTO.class
        // alone would lose that type.
        ContentDTO<FarmerDTO> content = LoganSquare.parse(page, new ParameterizedType<ContentDTO<FarmerDTO>>() {
        });
        assertTrue(content.getLast());
        assertEquals(Integer.valueOf(1), content.getTotalElements());

        // mapToModel takes the whole list from getContent, so the one JSON element must yield
        // exactly one model.
        List<Farmers> farmers = IFarmersDTOToModel.instance.mapToModel(content.getContent());
        assertEquals(1, farmers.size());
        Farmers farmer = farmers.get(0);
        assertEquals(Integer.valueOf(7), farmer.getFarmerId());
        assertEquals("Asha", farmer.getFirstName());
        assertEquals("F-007", farmer.getFarmerCode());
        assertEquals("Hill", farmer.getVillage());
        assertEquals(Integer.valueOf(41), farmer.getAge());
        assertEquals("5550100", farmer.getMobileNumber());
        assertTrue(farmer.isActive());
        assertEquals(Integer.valueOf(3), farmer.getCreatedBy());
    }

    /** Survey bounds go through BigDecimalConverter: written without exponent, unreadable ones read as 0. */
    @Test
    public void surveyBoundsAreWrittenAsPlainNumbers() throws Exception {
        // maxValue arrives in exponent form and minValue as a non-numeric string, so one parse
        // exercises both the normal and the unreadable path of the converter.
        SurveyFormAttributeMasterDTO dto = LoganSquare.parse("{\"maxValue\":1E+3,\"minValue\":\"abc\"}",
                SurveyFormAttributeMasterDTO.class);
        // compareTo is used instead of equals because BigDecimal.equals also compares scale. 1E+3
        // has scale -3 and 1000 has scale 0, so equals would fail while compareTo returns 0.
        assertEquals(0, new BigDecimal("1000").compareTo(dto.getMaxValue()));
        assertEquals(0, BigDecimal.ZERO.compareTo(dto.getMinValue()));

        String json = LoganSquare.serialize(dto);
        // The written JSON is the assertion message, so a failure shows what was produced; a value
        // written as 1E+3 would not contain "maxValue":1000.
        assertTrue(json, json.contains("\"maxValue\":1000"));
    }

    /** An agro chemical's PPU flag is read into the model the sync stores and written back out. */
    @Test
    public void agroChemicalPpuFlagIsKept() throws Exception {
        AgroChemicalDetailsDTO dto = LoganSquare.parse("{\"agroChemicalId\":2,\"isPPUAvailable\":true}",
                AgroChemicalDetailsDTO.class);
        // The flag must survive the mapper into the model, whose getter is isPPUAvailable.
        assertTrue(IAgroChemicalDetailsDTOToModel.instance.mapToModel(dto).isPPUAvailable());

        // Serializing the parsed DTO checks that the same JSON key is written back, not only read.
        String json = LoganSquare.serialize(dto);
        assertTrue(json, json.contains("\"isPPUAvailable\":true"));
    }

    /** A disbursement request keeps its server id through a write and read back. */
    @Test
    public void disbursementRequestKeepsServerId() throws Exception {
        // Only serverId is set. The round trip fails if either the writer or the reader drops the
        // field, since both directions are exercised in one expression.
        DisbursementRequestItemObj item = new DisbursementRequestItemObj();
        item.serverId = 12;
        assertEquals(12, LoganSquare.parse(LoganSquare.serialize(item), DisbursementRequestItemObj.class).serverId);
    }
}
