package app.upload;

public final class SimpleUrlResponse {

  public int    code;
  public String body;
  public int    bytesSent;

  public SimpleUrlResponse(int code, int bytesSent, String body) {
    this.code = code;
    this.body = body;
    this.bytesSent = bytesSent;
  }

  // Bits of defaultsMask select the defaults: bit 1 gives code -1, bit 2 gives a null body.
  public SimpleUrlResponse(int code, String body, int defaultsMask) {
    // With defaultsMask 3 the code becomes -1 and the body null; bytesSent always starts at 0.
    this((defaultsMask & 1) != 0 ? -1 : code, 0, (defaultsMask & 2) != 0 ? null : body);
  }

  @Override
  public final String toString() {
    // bytesSent is left out, so responses that differ only in bytes sent print the same.
    return "SimpleUrlResponse(code=" + this.code + ", body=" + this.body + ")";
  }
}
