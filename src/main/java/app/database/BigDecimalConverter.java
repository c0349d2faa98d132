package app.database;

import com.bluelinelabs.logansquare.typeconverters.TypeConverter;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * Converts BigDecimal fields for LoganSquare. Values are written as plain decimal strings, and
 * parsing falls back to zero instead of failing.
 */
public class BigDecimalConverter implements TypeConverter {
    @Override
    public void serialize(Object object, String fieldName, boolean writeFieldNameForObject, JsonGenerator jsonGenerator) throws IOException {
        writeBigDecimal((BigDecimal) object, fieldName, jsonGenerator);
    }

    @Override
    public BigDecimal parse(JsonParser jsonParser) throws IOException {
        // Zero is returned when the parser is null, when getValueAsString() gives null or an empty string, or
        // when that string is not a valid number, because NumberFormatException is swallowed.
        BigDecimal value = new BigDecimal("0");//Default value
        try {
            if (jsonParser != null) {
                if (jsonParser.getValueAsString() != null && !jsonParser.getValueAsString().isEmpty())
                    value = new BigDecimal(jsonParser.getValueAsString());
            } else
                value = new BigDecimal("0");
        } catch (NumberFormatException e) {
        }
        return value;
    }

    /**
     * toPlainString keeps exponent notation out of the output, e.g. 1E+3 is written as "1000".
     */
    public void writeBigDecimal(BigDecimal object, String fieldName, JsonGenerator jsonGenerator) throws IOException {
        jsonGenerator.writeFieldName(fieldName);
        if (object == null)
            jsonGenerator.writeNull();
        else
            jsonGenerator.writeNumber(object.toPlainString());
    }

    public final String tag = BigDecimalConverter.class.getSimpleName();
}
