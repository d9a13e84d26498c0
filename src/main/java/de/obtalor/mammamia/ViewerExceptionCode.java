/*
 * Lists the error codes a ViewerException can carry, each paired with a fixed number returned by
 * getCode. The numbers fall in bands 200 apart, from 1000 to 2800, and rise in steps of 10 inside
 * a band. For example, 1400 to 1490 run from INVALID_ARGUMENTS to INVALID_CREDENTIALS.
 */
package de.obtalor.mammamia;

public enum ViewerExceptionCode {
    NETWORK_UNAVAILABLE(1000),

    UNKNOWN_ERROR(1200),
    INVALID_TICKET(1210),
    INVALID_ARGUMENTS(1400),
    NOT_FOUND(1410),
    SERVICE_UNAVAILABLE(1420),
    UNAUTHORIZED(1430),
    INVALID_PURCHASE(1440),
    INVALID_BROKER(1450),
    STORE_DOWN(1460),
    PUBLICATION_CONFIGURATION(1470),
    VERIFICATION_FAILED(1480),
    INVALID_CREDENTIALS(1490),

    BAD_RESPONSE(1600),
    UNEXPECTED_CONTENT_TYPE(1610),

    INTERNAL_SERVER_ERROR(1800),
    PARSE_ERROR(1810),

    DOUBLE_COMPLETION(2000),
    INVALID_OPERATION_STATE(2010),

    APP_VERSION_NOT_SUPPORTED(2200),
    DOWNLOAD_COMPLETE_NOT_ACCEPTED(2210),
    DOWNLOAD_VERIFICATION_FAILED(2220),
    ENTITLEMENT_VERIFICATION_FAILED(2230),
    NOT_ENOUGH_SPACE_TO_DOWNLOAD(2240),
    SD_FILESYSTEM_ERROR(2250),
    EXTERNAL_STORAGE_ERROR(2260),
    FOLIO_FORMAT_VERSION_NOT_SUPPORTED(2270),
    DOWNLOAD_ARTICLE_ASSETS_FAILED(2280),

    NO_FREE_DISK_SPACE(2400),
    FULFILLMENT_ERROR(2410),
    ENTITLEMENT_ERROR(2420),

    INTERNAL_FILESYSTEM_EXCEPTION(2600),
    EXTRACTION_EXCEPTION(2610),
    INVALID_MD5(2620),

    PURCHASING_EXCEPTION(2800);

    /**
     * Every constant here has a distinct number, so the number alone identifies the code.
     */
    private final int _code;

    private ViewerExceptionCode(int code) {
        this._code = code;
    }

    public int getCode() {
        return _code;
    }
}
