package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;

import g.d.a.a.d;
import g.d.a.a.g_2;
import g.d.a.a.j_2;
import g.d.a.a.n.c;

import java.io.IOException;

public final class SqlCipherUpdateDTO$$JsonObjectMapper extends JsonMapper<SqlCipherUpdateDTO> {
  @Override
  public SqlCipherUpdateDTO parse(g_2 jsonParser) throws IOException {
    SqlCipherUpdateDTO instance = new SqlCipherUpdateDTO();
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Any input that does not begin with START_OBJECT gives null, not an empty instance, after q()
    // is called.
    if (((c) jsonParser).c_3 != j_2.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    // The loop reads each key, then its value, until p() returns END_OBJECT.
    while (jsonParser.p() != j_2.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(SqlCipherUpdateDTO instance, String fieldName, g_2 jsonParser) throws IOException {
    if ("sqlCipherUpdateAvailble".equals(fieldName)) {
      // A JSON null keeps the field null instead of being read through k(). Other keys are
      // ignored.
      instance.setSqlCipherUpdateAvailble(((c) jsonParser).c_3 == j_2.VALUE_NULL ? null : jsonParser.k());
    }
  }

  @Override
  public void serialize(SqlCipherUpdateDTO object, d jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }

    if (object.getSqlCipherUpdateAvailble() != null) {
      boolean field = object.getSqlCipherUpdateAvailble();
      jsonGenerator.b("sqlCipherUpdateAvailble");
      jsonGenerator.a(field);
    }

    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
