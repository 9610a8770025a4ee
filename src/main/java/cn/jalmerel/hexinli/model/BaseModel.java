package cn.jalmerel.hexinli.model;

/**
 * 数据模型基类
 */
public class BaseModel {
}
