// Stands in for Whisperplay's service Description (renamed model.Description): a service's sid, access level, security,
// flags, version, minimum version and short name; isSet marks the numeric fields given (accessLevel 0, security 1,
// flags 2, version 3, minVersion 4).
package model;

import java.util.Arrays;
import java.util.Objects;
import protocol.Protocol;
import protocoltypes.FieldHeader;

public class Description {
    public String sid;
    public int accessLevel;
    public int security;
    public int flags;
    public short version;
    public short minVersion;
    public String shortName;
    public final boolean[] isSet = new boolean[5];

    public void write(Protocol out) throws errors.CodecException {
        out.writeStructBegin();
        if (sid != null) {
            out.writeFieldBegin(new FieldHeader("sid", (byte) 11, (short) 1));
            out.writeString(sid);
            out.writeFieldEnd();
        }
        if (isSet[1]) {
            out.writeFieldBegin(new FieldHeader("security", (byte) 8, (short) 2));
            out.writeI32(security);
            out.writeFieldEnd();
        }
        if (isSet[2]) {
            out.writeFieldBegin(new FieldHeader("flags", (byte) 8, (short) 3));
            out.writeI32(flags);
            out.writeFieldEnd();
        }
        if (isSet[0]) {
            out.writeFieldBegin(new FieldHeader("accessLevel", (byte) 8, (short) 4));
            out.writeI32(accessLevel);
            out.writeFieldEnd();
        }
        if (isSet[3]) {
            out.writeFieldBegin(new FieldHeader("version", (byte) 6, (short) 5));
            out.writeI16(version);
            out.writeFieldEnd();
        }
        if (isSet[4]) {
            out.writeFieldBegin(new FieldHeader("minVersion", (byte) 6, (short) 6));
            out.writeI16(minVersion);
            out.writeFieldEnd();
        }
        if (shortName != null) {
            out.writeFieldBegin(new FieldHeader("friendlyName", (byte) 11, (short) 7));
            out.writeString(shortName);
            out.writeFieldEnd();
        }
        out.writeFieldStop();
        out.writeStructEnd();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Description)) return false;
        Description other = (Description) o;
        return Objects.equals(sid, other.sid) && accessLevel == other.accessLevel && security == other.security
                && flags == other.flags && version == other.version && minVersion == other.minVersion
                && Objects.equals(shortName, other.shortName) && Arrays.equals(isSet, other.isSet);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sid, accessLevel, security, flags, version, minVersion, shortName);
    }

    @Override
    public String toString() {
        return "Description(" + sid + ", v" + version + ")";
    }
}
