/*
 * Holds the access key pair, bucket name and endpoints needed for an Aliyun OSS upload as
 * read-only values; no setters are provided.
 */
package com.sybetra.music.training.me.bean;

/**
 * 阿里云 OSS 上传所需的 key、bucket 与访问域名.
 */
public class ALIBean {

    private String accessKeyId;
    private String accessKeySecret;
    private String bucket;
    private String endpoint;
    private String allEndPoint;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getBucket() {
        return bucket;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getAllEndPoint() {
        return allEndPoint;
    }
}
